/*
 * Receives the outcome of an app-open ad load for AppOpenAdManager: a loaded ad becomes the
 * manager's appOpenAd, and a failure is ignored, leaving that field as it was.
 */
package app.ui;

import appopen.AppOpenCallbackBase;

import common.LoadError;

import com.google.android.gms.internal.ads.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenCallbackBase {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AppOpenAd ad = (AppOpenAd) obj;
        this.manager.appOpenAd = ad;
        new Date().getTime();
    }
}
