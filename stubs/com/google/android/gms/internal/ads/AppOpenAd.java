package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's app-open ad. Loads without network: the callback gets
// a plain loaded ad on the main thread. Showing tells the full-screen callback held in slot.callback that
// the ad showed and then that it was dismissed.

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.thread.AdLog;
import common.FullScreenCallback;
import common.LoadCallback;
import common.LoadError;
import common.Request;

public final class AppOpenAd {
    public final String adUnitId;
    public final Slot slot = new Slot();

    public static final class Slot {
        public FullScreenCallback callback;
    }

    public AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, Request request, LoadCallback callback) {
        AdLog.info("Loading app open ad " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadError(1, "Invalid ad unit ID"));
            } else {
                callback.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    public void show(Activity activity) {
        AdLog.info("Showing app open ad " + adUnitId);
        FullScreenCallback callback = slot.callback;
        if (callback != null) {
            callback.onAdShowed();
            // Here dismissal follows at once; the SDK waits until the user closes it.
            callback.onAdDismissed();
        }
    }
}
