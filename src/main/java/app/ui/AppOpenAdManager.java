/*
 * Holds one app-open ad and shows it when the app as a whole comes to the foreground. The
 * constructor registers this for activity callbacks, which track the activity last started or
 * resumed, and for process lifecycle events. loadAd requests an ad when none is held, and
 * AppOpenLoadCallback stores the result in appOpenAd. onStart then shows that ad on the tracked
 * activity, or calls loadAd when it cannot.
 */
package app.ui;

import common.Request;
import common.RequestBuilder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmeno.senegalnews.App;
import com.obmeno.senegalnews.R;
import com.google.android.gms.internal.ads.AppOpenAd;

public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final App app;
    /**
     * Set on start and resume; cleared when any activity is destroyed, not only the stored one.
     */
    public Activity currentActivity;
    public AppOpenAd appOpenAd = null;
    public AppOpenLoadCallback loadCallback;
    /**
     * Static, so it is shared by every instance; onStart shows nothing while it is true.
     */
    public static boolean adShowing = false;
    public final Context context;

    public AppOpenAdManager(App app, Context context) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
        this.context = context;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // A held ad is kept rather than replaced, and no request is made.
        if (this.appOpenAd != null) {
            return;
        }
        // A fresh callback per request; when the load succeeds it writes the ad into appOpenAd.
        this.loadCallback = new AppOpenLoadCallback(this);
        // ad unit id string resource
        String string = this.context.getString(R.string.app_open_ad_unit_id);
        RequestBuilder requestBuilder = new RequestBuilder(0);
        Request adRequest = new Request(requestBuilder);
        AppOpenLoadCallback appOpenLoadCallback = this.loadCallback;
        AppOpenAd.load(this.app, string, adRequest, appOpenLoadCallback);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    /**
     * Called on the process lifecycle's ON_START, which comes when the first activity starts after
     * the app was in the background, not on each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!adShowing && this.appOpenAd != null) {
            Log.d("LOG_TAG", "Will show ad.");
            com.google.ads.mediation.FullScreenAdCallback fullScreenCallback = new com.google.ads.mediation.FullScreenAdCallback(this, 2);
            AppOpenAd ad = this.appOpenAd;
            ad.slot.callback = fullScreenCallback;
            ad.show(this.currentActivity);
        } else {
            // This branch also runs while an ad is held but adShowing is true; loadAd then returns
            // without requesting.
            Log.d("LOG_TAG", "Can not show ad.");
            loadAd();
        }
        Log.d("LOG_TAG", "onStart");
    }
}
