package adsinit;

// Stand-in for the Google Mobile Ads SDK's initialisation task for the single init thread; the
// same work as AdsBackgroundTask kind 5.

import android.content.Context;

import ads.client.MobileAdsSettingManager;

import com.google.android.gms.internal.ads.AdsBackgroundTask;

public final class BgInitRunnable extends AdsBackgroundTask {
    public BgInitRunnable(MobileAdsSettingManager manager, int kind, Context context) {
        super(manager, kind, context);
    }
}
