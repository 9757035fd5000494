package com.google.android.ads.nativetemplates;

// Stand-in for the native-ads template view: shows the native ad's headline.

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.NativeAd;

public final class TemplateView extends FrameLayout {
    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    /**
     * Only the headline is set here; the public TemplateView also fills the body, advertiser,
     * icon, rating, media and call-to-action views.
     */
    public void setNativeAd(NativeAd ad) {
        headline.setText(ad.headline);
    }
}
