package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's native ad. load(...) loads without network: the listener
// gets a plain loaded ad on the main thread.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadedListener;
import app.thread.AdLog;
import common.Request;

public final class NativeAd {
    public final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public static void load(Context context, String adUnitId, Request request, AdLoadedListener listener) {
        AdLog.info("Loading native ad " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new NativeAd("Test native ad")));
    }
}
