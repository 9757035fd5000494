package com.google.ads.mediation;

import android.content.Context;

import app.ui.AppOpenAdManager;
import app.ui.InterstitialLoadCallback;

import com.google.android.gms.internal.ads.InterstitialAd;
import com.obmeno.senegalnews.MainActivity;
import com.obmeno.senegalnews.R;

import common.FullScreenCallback;
import common.Request;
import common.RequestBuilder;

import kotlin.jvm.internal.Ref;

/**
 * The app's full-screen content callbacks. kind 1: the interstitial ad shown from the news list
 * (owner: the list's Context); kind 2: the app-open ad of AppOpenAdManager.
 */
public final class FullScreenAdCallback extends FullScreenCallback {
    public final Object owner;
    public final int kind;

    public FullScreenAdCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Only the app-open kind marks an ad as on screen; kind 1 does nothing here.
     */
    @Override
    public final void onAdShowed() {
        if (this.kind == 2) {
            AppOpenAdManager.adShowing = true;
        }
    }

    @Override
    public final void onAdDismissed() {
        if (this.kind == 2) {
            // The shown ad is used up: drop it and load the next one.
            AppOpenAdManager manager = (AppOpenAdManager) this.owner;
            // Cleared before loadAd, which returns at once while appOpenAd is still set.
            manager.appOpenAd = null;
            // Reset so that the next ON_START may show an ad again.
            AppOpenAdManager.adShowing = false;
            manager.loadAd();
        } else if (this.kind == 1) {
            // The interstitial shows once: drop it and load the next one.
            MainActivity.interstitialAd = null;
            // For kind 1 the owner must be a Context.
            Context context = (Context) this.owner;
            // The new ad reaches MainActivity.interstitialAd through InterstitialLoadCallback.
            new InterstitialAd(context, context.getString(R.string.interstitial_ad_unit_id))
                    .load(new Request(new RequestBuilder(0)).params, new InterstitialLoadCallback(new Ref.ObjectRef()));
        }
    }
}
