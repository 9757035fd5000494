package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's background task (kind 5: initialise the settings
// manager off the calling thread).

import android.content.Context;

import ads.client.MobileAdsSettingManager;

public class AdsBackgroundTask implements Runnable {
    public final MobileAdsSettingManager manager;
    public final int kind;
    public final Context context;

    public AdsBackgroundTask(MobileAdsSettingManager manager, int kind, Context context) {
        this.manager = manager;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        if (kind == 5) {
            manager.initialize(context);
        }
    }
}
