package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's rewarded interstitial ad. load(params, callback) loads without
// network: the callback gets this ad, loaded, on the main thread (a failure for no ad unit id).

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import common.LoadCallback;
import common.LoadError;

public final class RewardedInterstitialAd {
    public final Context context;
    public final String adUnitId;
    public Bundle params;

    public RewardedInterstitialAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void load(Bundle params, LoadCallback callback) {
        this.params = params;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadError(1, "Invalid ad unit ID"));
            } else {
                callback.onAdLoaded(this);
            }
        });
    }
}
