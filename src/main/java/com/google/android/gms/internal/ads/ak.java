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
public final class ak implements Callback {
    public final ImageView a;
    public final int b;
    public final Activity c;

    public ak(ImageView imageView, int kind, Activity activity) {
        this.a = imageView;
        this.b = kind;
        this.c = activity;
    }

    @Override
    public final void onSuccess() {
        // Picasso has already put the loaded image into the view.
    }

    @Override
    public final void onError(Exception e) {
        this.a.setImageDrawable(ContextCompat.getDrawable(this.c, R.drawable.placeholder));
    }
}
