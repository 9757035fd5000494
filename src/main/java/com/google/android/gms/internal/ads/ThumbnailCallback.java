package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.obmeno.senegalnews.R;
import com.squareup.picasso.Callback;

/**
 * The app's image-load callback (kind 8: an article thumbnail): an image that fails to load
 * leaves the placeholder drawable in the view.
 */
public final class ThumbnailCallback implements Callback {
    public final ImageView imageView;
    public final int kind;
    public final Activity activity;

    public ThumbnailCallback(ImageView imageView, int kind, Activity activity) {
        this.imageView = imageView;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // Picasso has already put the loaded image into the view.
    }

    /**
     * Picasso delivers this on the main thread, so the view can be changed directly.
     */
    @Override
    public final void onError(Exception e) {
        // The activity serves as context; the placeholder replaces whatever the failed load left
        // in the view.
        this.imageView.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.placeholder));
    }
}
