/*
 * Runs BackgroundTask, one class whose constructor arguments, plus a trailing kind number where
 * present, choose the job run() performs. The jobs cover ad loading, queueing, attribution pings,
 * cache reads, menu hover and measurement calls. Each test builds fakes for one group of jobs,
 * runs the task directly or through onWorker, and then checks what the fakes recorded. Ad
 * callbacks are posted to the main looper, so that looper must be idled before their results
 * appear. Work progress is checked separately, through ProgressUpdater against a WorkManager
 * database.
 */
package app.task;

import static app.measurement.MeasurementTest.onWorker;
import static org.junit.Assert.*;

import android.content.Context;
import android.os.*;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.work.*;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.compat.Dispatcher;
import app.measurement.*;
import callbacks.CallbackHolder;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import common.*;
import menu.*;
import queue.QueueProcessor;
import workutil.ProgressUpdater;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void adJobsLoadQueueReportPingAndForward() {
        // got collects loaded ad classes, load error messages and forwarded results in the order
        // they arrive.
        List<Object> got = new ArrayList<>();
        LoadCallback callback = new LoadCallback() {
            public void onAdLoaded(Object ad) { got.add(ad.getClass()); }
            public void onAdFailedToLoad(LoadError error) { got.add(error.message); }
        };
        Request request = new Request(new RequestBuilder(0));
        // Kinds 0 and 1 both load an interstitial, from an AdManagerRequest and from a plain
        // Request; kind 3 loads a rewarded ad.
        new BackgroundTask(ctx, "unit", new AdManagerRequest(new RequestBuilder(0)), callback, 0).run();
        new BackgroundTask(ctx, "unit", request, callback, 1).run();
        new BackgroundTask(ctx, "unit", request, callback, 3).run();
        // An empty ad unit ID is expected to fail the load with "Invalid ad unit ID" instead of
        // loading.
        new BackgroundTask(ctx, "", request, callback, 4).run();
        // The load results reach the callback only after the main looper runs its queued messages.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        QueueEntry entry = new QueueEntry("e");
        // Kind 2 hands the entry to QueueProcessor along with two deques, and the entry's route
        // records "to" and then "of".
        new BackgroundTask(new QueueProcessor(), entry, new ArrayDeque<>(), new ArrayDeque<>(), 2).run();
        ResultListener listener = (result, source) -> got.add(result.value + "@" + source.name);
        // Kind 8 forwards the result and its source to the listener, giving "ok@src".
        new BackgroundTask(new CallbackHolder(null), listener, new ResultValue("ok"), new ResultSource("src"), 8).run();
        assertEquals(Arrays.asList(InterstitialAd.class, InterstitialAd.class, RewardedAd.class, "Invalid ad unit ID", "ok@src"), got);
        assertEquals(Arrays.asList("to", "of"), entry.route);

        AttributionHelper helper = new AttributionHelper(ctx);
        UrlPinger pinger = new UrlPinger();
        // With the attribution refresh flag off, the failure is reported through the sampled
        // reporter.
        new BackgroundTask(new TaskOwner(helper), new IOException("x"), pinger, "http://127.0.0.1/c").run();
        // Setting the flag and reloading AdsFlags sends the next failure to the unsampled
        // reporter; the URL is pinged in both cases, hence two pings.
        ctx.getSharedPreferences("ads_flags", 0).edit().putBoolean("attribution_reporting_refresh", true).commit();
        AdsFlags.load(ctx);
        new BackgroundTask(new TaskOwner(helper), new IOException("y"), pinger, "http://127.0.0.1/d").run();
        assertTrue(helper.sampledReporter.reports.contains("AttributionReportingSampled.registerSourceAndPingClickUrl: x"));
        assertTrue(helper.unsampledReporter.reports.contains("AttributionReporting.registerSourceAndPingClickUrl: y"));
        assertEquals(2, pinger.pinged.size());
    }

    @Test
    public void cacheReadHandsBackContentsOrFailsAndDisconnects() throws Exception {
        File file = File.createTempFile("cache", ".bin");
        Files.write(file.toPath(), new byte[] {9});
        // In this fake cache service, the key "full" gets a read-only descriptor for the temp file
        // and any other key gets none. The second entry field is true only for transaction code 2.
        Binder cache = new Binder() {
            protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
                in.enforceInterface(CacheServiceProxy.DESCRIPTOR);
                boolean full = ((CacheKeyParcel) ParcelHelper.readNullable(in, CacheKeyParcel.CREATOR)).url.equals("full");
                reply.writeNoException();
                try {
                    CacheEntryParcel entry = new CacheEntryParcel(full ? ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY) : null, code == 2, false, 12, true);
                    ParcelHelper.writeNullable(reply, entry);
                    // The local descriptor is closed once it has been written into the reply.
                    if (full) entry.contents.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return true;
            }
        };
        CacheClient client = new CacheClient(cache, true), other = new CacheClient(cache, false);
        TaskOwner owner = new TaskOwner(new CacheConnection(client));
        ResultFuture result = new ResultFuture(), empty = new ResultFuture(), dead = new ResultFuture();
        // Kind 6 reads through the cache client and completes the future with the entry's stream
        // and flags.
        new BackgroundTask(owner, client, new CacheKeyParcel("full"), result, 6).run();
        CacheReadResult read = (CacheReadResult) result.get();
        assertTrue(read.isOffline && read.isVideoSafeForAutoplay && read.videoLengthMillis == 12);
        // The stream yields the file's single byte, 9.
        assertEquals(9, read.stream.read());
        read.stream.close();
        // After the read, the connection's client is cleared, which is why the later read through
        // the same owner fails.
        assertNull(((CacheConnection) owner.helper).client);
        // A key with no contents completes the future exceptionally.
        new BackgroundTask(new TaskOwner(new CacheConnection(other)), other, new CacheKeyParcel("none"), empty, 6).run();
        new BackgroundTask(owner, client, new CacheKeyParcel("full"), dead, 6).run();
        assertTrue(empty.isCompletedExceptionally() && dead.isCompletedExceptionally());
    }

    @Test
    public void progressIsWrittenOnlyForRunningWork() throws Exception {
        // Both executors run tasks inline, so each update is finished by the time get() returns.
        WorkDatabase db = WorkDatabase.create(ctx, Runnable::run, true);
        ProgressUpdater updater = new ProgressUpdater(db, new WorkManagerTaskExecutor(Runnable::run));
        UUID running = UUID.randomUUID(), queued = UUID.randomUUID();
        db.workSpecDao().insertWorkSpec(new WorkSpec(running.toString(), "W"));
        db.workSpecDao().insertWorkSpec(new WorkSpec(queued.toString(), "W"));
        // Only the first spec moves to RUNNING; the second stays in its initial state.
        db.workSpecDao().setState(WorkInfo.State.RUNNING, running.toString());
        Data data = new Data.Builder().putInt("p", 50).build();
        updater.updateProgress(ctx, running, data).get();
        updater.updateProgress(ctx, queued, data).get();
        // Progress is stored for the running work only, and the queued one gets no row.
        assertEquals(data, db.workProgressDao().getProgressForWorkSpecId(running.toString()));
        assertNull(db.workProgressDao().getProgressForWorkSpecId(queued.toString()));
        // An ID with no work spec behind it fails the returned future.
        assertThrows(Exception.class, () -> updater.updateProgress(ctx, UUID.randomUUID(), data).get());
    }

    @Test
    public void hoverPerformsOnlyAnEnabledSubmenuItem() {
        CascadingPopup popup = new CascadingPopup();
        MenuBuilder menu = new MenuBuilder(ctx);
        int[] clicks = {0};
        // The listener counts clicks and returns true.
        MenuItem item = menu.addSubMenu("more").getItem().setOnMenuItemClickListener(i -> ++clicks[0] > 0);
        // Kind 9 performs the enabled submenu item once.
        new BackgroundTask(new Dispatcher(popup), new PopupInfo(new MenuBuilder(ctx)), item, menu, 9, false).run();
        // Disabling the item stops the second run from performing it, so the count stays at 1.
        item.setEnabled(false);
        new BackgroundTask(new Dispatcher(popup), null, item, menu, 9, false).run();
        assertEquals(1, clicks[0]);
        // Neither run sets the popup to close immediately.
        assertFalse(popup.closingImmediately);
    }

    @Test
    public void measurementJobsReachTheServiceOrAnswerEmpty() throws Exception {
        MeasurementConfig runtime = new MeasurementConfig(ctx);
        ServiceClient client = runtime.serviceClient();
        AppMeasurementDynamiteService dynamite = new AppMeasurementDynamiteService(runtime);
        List<Bundle> results = new ArrayList<>();
        // Each answer arrives as a bundle whose "r" entry holds the payload.
        BundleReceiver receiver = results::add;
        EventParcel event = new EventParcel("open", new Bundle(), "app", 1);
        // No Play services here: case 10 answers an empty array, else it queues case 13.
        onWorker(new BackgroundTask(dynamite, receiver, event, "pkg"));
        // This client call happens before any service is connected.
        onWorker(new BackgroundTask(client, event, "pkg", receiver, 13, false));
        // Connecting a proxy to FakeService lets the later client calls reach it.
        onWorker(() -> client.onConnected(new MeasurementServiceProxy(new MeasurementTest.FakeService())));
        onWorker(new BackgroundTask(client, event, "pkg", receiver, 13, false));
        AtomicReference<Object> properties = new AtomicReference<>(), uris = new AtomicReference<>();
        // Kind 11 asks the client for conditional properties and stores the proxy's list; kind 14,
        // through the dynamite service, answers the same properties as bundles.
        onWorker(new BackgroundTask(properties, "o", "p", client, 11));
        onWorker(new BackgroundTask(receiver, "o", "p", dynamite, 14));
        // Kind 12 runs on the test thread and stores the trigger URIs the fake returns, with
        // timestamp 5.
        new BackgroundTask(uris, new AppMetadata("pkg", "1"), new Bundle(), client, 12).run();
        // The dynamite path gives an empty array, the call made before connecting gives a bundle
        // without "r", and the connected call gives the fake's bytes {4, 2}.
        assertEquals(0, results.get(0).getByteArray("r").length);
        assertNull(results.get(1).getByteArray("r"));
        assertArrayEquals(new byte[] {4, 2}, results.get(2).getByteArray("r"));
        assertEquals("p1", ((ConditionalPropertyParcel) ((List) properties.get()).get(0)).name);
        assertEquals("p1", ((Bundle) results.get(3).getParcelableArrayList("r").get(0)).getString("name"));
        assertEquals(5, ((TriggerUriParcel) ((List) uris.get()).get(0)).timestamp);

        EventManager manager = new EventManager();
        // The event is stored under the package name with origin "auto".
        new BackgroundTask(new EventCallback(manager), "pkg", "open", new Bundle()).run();
        // An empty name with a null bundle throws NullPointerException and stores nothing, which
        // leaves a single entry.
        assertThrows(NullPointerException.class, () -> new BackgroundTask(new EventCallback(manager), "pkg", "", null).run());
        assertEquals("auto", manager.stored.get("pkg").get(0).origin);
        assertEquals(1, manager.stored.get("pkg").size());
    }
}
