package app.task;

// Stand-in for the Google Mobile Ads SDK's banner view (AdView).

import android.content.Context;

import ads.banner.AdViewBase;

public final class BannerView extends AdViewBase {
    public BannerView(Context context) {
        super(context);
    }
}
