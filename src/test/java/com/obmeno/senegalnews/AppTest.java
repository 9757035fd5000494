/*
 * Runs App.onCreate under Robolectric and checks two start-up effects. Mobile ads initialise once
 * on whichever thread the StaticFlag switches select, and a single success line is logged under
 * the tag App. An AppOpenAdManager registered among the lifecycle callbacks loads an app open ad
 * when the process first comes to the foreground, shows it on the next foreground start and then
 * loads a new one. Both tests call idle so work posted to the main looper runs before their
 * assertions.
 */
package com.obmeno.senegalnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.client.MobileAdsSettingManager;
import app.ui.AppOpenAdManager;

import com.google.ads.mediation.FullScreenAdCallback;
import com.google.android.gms.internal.ads.AppOpenAd;
import com.google.android.gms.internal.ads.StaticFlag;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void startInitialisesAdsOnceOnTheFlaggedThreadAndReportsToTheAppsListener() throws Exception {
        idle();
        // null: the calling thread; initOnSharedPool: the background pool; initOnInitThread: the init
        // thread.
        for (StaticFlag offMainThread : new StaticFlag[] {null, StaticFlag.initOnSharedPool, StaticFlag.initOnInitThread}) {
            // A new process: ads not yet initialised (earlier tests share this JVM).
            ReflectionHelpers.setStaticField(MobileAdsSettingManager.class, "instance", null);
            ShadowLog.clear();
            // Each flag is true only around this onCreate and is reset right after, so it steers
            // this start alone and the next pass makes its own choice.
            if (offMainThread != null) offMainThread.value = true;
            app.onCreate();
            if (offMainThread != null) offMainThread.value = false;
            MobileAdsSettingManager ads = MobileAdsSettingManager.getInstance();
            // Initialisation may finish on another thread, so this polls up to 400 times at 5 ms,
            // about two seconds, before idling.
            for (int i = 0; i < 400 && !initialized(ads); i++) Thread.sleep(5);
            idle();
            app.onCreate(); // a later start only reports success
            idle();

            List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("App");
            // ShadowLog is cleared on every pass, so the two onCreate calls together must log
            // exactly one App line, and no listener may stay registered.
            assertEquals(1, reports.size());
            assertEquals("Ads initialized: {com.google.android.gms.ads.MobileAds=READY}", reports.get(0).msg);
            assertTrue(ads.listeners.isEmpty());
        }
    }

    @Test
    public void firstForegroundStartLoadsAnAppOpenAdAndTheNextShowsItAndLoadsAnother() {
        AppOpenAdManager manager = null;
        // The manager is found by scanning the application's private list of activity lifecycle
        // callbacks, read by reflection.
        for (Object callbacks : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callbacks instanceof AppOpenAdManager) manager = (AppOpenAdManager) callbacks;
        }
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The process is set to CREATED first so the move to STARTED below is a real transition
        // into the foreground.
        process.setCurrentState(Lifecycle.State.CREATED);
        idle();
        manager.appOpenAd = null; // an earlier test in this JVM may have had the process in front

        process.setCurrentState(Lifecycle.State.STARTED);
        idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        process.setCurrentState(Lifecycle.State.CREATED);
        // Dropping back to CREATED and starting again shows the loaded ad. Its slot receives a
        // FullScreenAdCallback, and the manager clears appOpenAd before idle runs the reload.
        process.setCurrentState(Lifecycle.State.STARTED);
        assertTrue(first.slot.callback instanceof FullScreenAdCallback);
        assertNull(manager.appOpenAd);
        idle();
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    /**
     * Reads the flag while holding ads.lock, so a write made under that lock on the init thread is
     * visible here.
     */
    private static boolean initialized(MobileAdsSettingManager ads) {
        synchronized (ads.lock) {
            return ads.initialized;
        }
    }

    /**
     * Runs the tasks now queued on Robolectric's main looper, including tasks posted from other
     * threads.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
