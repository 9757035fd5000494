package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's interstitial ad. load(params, callback) loads without
// network: the callback gets this ad, loaded, on the main thread. Showing tells the full-screen
// callback set by setFullScreenContentCallback(...) that the ad showed and then that it was dismissed.

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.thread.AdLog;
import common.FullScreenCallback;
import common.LoadCallback;
import common.LoadError;

public final class InterstitialAd {
    public final Context context;
    public final String adUnitId;
    public FullScreenCallback callback;

    public InterstitialAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void load(Bundle params, LoadCallback loadCallback) {
        AdLog.info("Loading interstitial ad " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadError(1, "Invalid ad unit ID"));
            } else {
                loadCallback.onAdLoaded(this);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenCallback fullScreenCallback) {
        this.callback = fullScreenCallback;
    }

    public void show(Activity activity) {
        AdLog.info("Showing interstitial ad " + adUnitId);
        FullScreenCallback shown = callback;
        if (shown != null) {
            // Reports dismissal at once; the real SDK waits until the user closes the ad.
            shown.onAdShowed();
            shown.onAdDismissed();
        }
    }
}
