/*
 * Starts the ads SDK once when the application starts, then creates the app-open ad manager.
 * onCreate checks the shared setting manager's state under its lock. If a start is already
 * running, the callback is queued; if the start has finished, completion is reported; otherwise
 * this call marks the manager as initializing, queues the callback and runs the start itself. That
 * start binds the service, sets its listeners, loads flags and uses two flag pairs to pick the
 * thread that runs initialization.
 */
package com.obmeno.senegalnews;

import ads.client.InitListener;
import ads.client.MobileAdsSettingManager;
import ads.client.AdsRegistry;

import app.thread.ThreadPools;
import app.thread.AdLog;

import app.core.InitCallback;

import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdsBackgroundTask;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.StaticFlag;

import adsinit.BgInitRunnable;

import app.ui.AppOpenAdManager;

import java.util.ArrayList;

public final class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        InitCallback initListener = new InitCallback();
        MobileAdsSettingManager instance = MobileAdsSettingManager.getInstance();

        // The listener is registered under the first lock; the service itself is set up under the second one
        boolean startInitialization = false;
        synchronized (instance.lock) {
            // Only the branch that finds neither state set goes on to start the service, so
            // repeated or concurrent calls set it up just once.
            if (instance.initializing) {
                ((ArrayList) instance.listeners).add(initListener);
            } else if (instance.initialized) {
                instance.reportInitialized();
            } else {
                // The flag is set before the lock is released, so a caller that arrives before the
                // start finishes takes the first branch and only queues its listener.
                instance.initializing = true;
                ((ArrayList) instance.listeners).add(initListener);
                startInitialization = true;
            }
        }

        if (startInitialization) {
            synchronized (instance.settingLock) {
                // A RemoteException is only logged here; flag loading and the initialization below
                // still run.
                try {
                    instance.ensureService(this);
                    instance.service.setInitListener(new InitListener(instance, 0));
                    instance.service.setAdapterCreator(new AdapterCreator());
                } catch (RemoteException e) {
                    AdLog.warn("MobileAdsSettingManager initialization failed", e);
                }

                AdsFlags.load(this);
                // Both checks read flags that AdsFlags.load has just filled in. If both thread
                // flags are on, the shared-pool path wins. If neither is on, initialization runs
                // on the calling thread, which is the main thread in Application.onCreate.
                if (((Boolean) StaticFlag.initOnSharedPool.get()).booleanValue() && ((Boolean) AdsRegistry.instance.flags.get(AdsFlags.initOffMainThread)).booleanValue()) {
                    AdLog.info("Initializing on bg thread");
                    ThreadPools.backgroundExecutor.execute(new AdsBackgroundTask(instance, 5, this));
                } else if (((Boolean) StaticFlag.initOnInitThread.get()).booleanValue() && ((Boolean) AdsRegistry.instance.flags.get(AdsFlags.initOffMainThread)).booleanValue()) {
                    ThreadPools.initExecutor.execute(new BgInitRunnable(instance, 5, this));
                } else {
                    AdLog.info("Initializing on calling thread");
                    instance.initialize(this);
                }
            }
        }

        // This runs whether or not this call started initialization, and the instance is not kept
        // in a field.
        new AppOpenAdManager(this, this);
    }
}
