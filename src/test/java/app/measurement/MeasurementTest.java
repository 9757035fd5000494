/*
 * Drives the measurement client pieces against fakes under Robolectric. FakeService sits behind a
 * Binder and decodes each transaction in the order MeasurementServiceProxy writes it. It records
 * "code:args" plus a one-way mark, so the proxy test can compare the whole call sequence at once.
 * Other tests check the order in which CachedFlag picks its answer, the steps DispatchTask and
 * DelayedEventTask write to MeasurementCore's history, and that HttpResponseReader drains and
 * closes a response stream. Other test classes reuse onWorker to run work off the test thread and
 * wait for it.
 */
package app.measurement;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.*;

import com.google.android.gms.internal.measurement.MeasurementParcels;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    /** Records each call's code and arguments and answers it. */
    public static final class FakeService extends Binder {
        public final List<String> calls = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
            // The transaction fails unless the proxy wrote the expected interface token first, so
            // the header of every call is checked.
            in.enforceInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            String call = code + ":";
            // The reads follow the proxy's write order. Code 2 carries the property before the app
            // metadata, code 9 carries an event and a string with no metadata, and code 16 carries
            // two strings first. For example, setUserProperty records "2:level,pkg".
            if (code == 2) call += ((UserPropertyParcel) MeasurementParcels.readNullable(in, UserPropertyParcel.CREATOR)).name + ",";
            if (code == 9) call += ((EventParcel) MeasurementParcels.readNullable(in, EventParcel.CREATOR)).name + "," + in.readString();
            if (code == 16) call += in.readString() + "," + in.readString() + ",";
            if (code != 9) call += ((AppMetadata) MeasurementParcels.readNullable(in, AppMetadata.CREATOR)).packageName;
            if (code == 24) call += "," + ((Bundle) MeasurementParcels.readNullable(in, Bundle.CREATOR)).getString("k");
            if ((flags & IBinder.FLAG_ONEWAY) != 0) call += " one-way";
            calls.add(call);
            // One-way calls come with no reply parcel, so they return here before anything is
            // written.
            if (reply == null) return true;
            reply.writeNoException();
            // Each code that returns data writes it after the no-exception marker, which is where
            // the proxy reads it back.
            if (code == 9) reply.writeByteArray(new byte[] {4, 2});
            if (code == 16) reply.writeTypedList(Arrays.asList(new ConditionalPropertyParcel("a", "o", "p1", "v")));
            if (code == 21) MeasurementParcels.writeNullable(reply, new SessionInfoParcel(7, 8));
            if (code == 24) reply.writeTypedList(Arrays.asList(new TriggerUriParcel("u", 5, 1)));
            return true;
        }
    }

    /**
     * Runs the work on a new single-thread executor and blocks on get(), so a failure inside the
     * work surfaces as an exception in the calling test.
     */
    public static void onWorker(Runnable work) throws Exception {
        Executors.newSingleThreadExecutor().submit(work).get();
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void proxySendsCodesAndArgumentsInOrderAndReadsReplies() throws Exception {
        FakeService service = new FakeService();
        MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);
        AppMetadata app = new AppMetadata("pkg", "1");
        Bundle bundle = new Bundle();
        bundle.putString("k", "b");
        proxy.setUserProperty(new UserPropertyParcel("level", "3", "app"), app);
        // processBatch is a two-way call: it is recorded without the one-way mark and returns the
        // fake's bytes {4, 2}.
        assertArrayEquals(new byte[] {4, 2}, proxy.processBatch(new EventParcel("open", new Bundle(), "app", 1), "pkg"));
        assertEquals(7, proxy.getSessionInfo(app).sessionId);
        assertEquals("u", ((TriggerUriParcel) proxy.retrieveEvents(bundle, app).get(0)).uri);
        proxy.beginSession(app);
        // Codes 2 and 26 are expected to be one-way, while 9, 21 and 24 wait for replies; code 24
        // also passes the bundle's "k" value, b.
        assertEquals(Arrays.asList("2:level,pkg one-way", "9:open,pkg", "21:pkg", "24:pkg,b", "26:pkg one-way"), service.calls);
    }

    @Test
    public void flagAnswersOverrideDefaultCacheOrFreshValue() throws Exception {
        // supplied counts the supplier's calls, so the expected strings v2 and v3 pin how many
        // times the supplier has run by each read.
        int[] supplied = {0};
        CachedFlag flag = new CachedFlag("t", "default", () -> "v" + ++supplied[0]);
        CachedFlag failing = new CachedFlag("f", "fallback", () -> {
            throw new IllegalStateException();
        });
        FlagContext.instance = null;
        // A non-null argument wins over every other source, even when there is no FlagContext.
        assertEquals("set", flag.get("set"));
        assertEquals("default", flag.get(null));
        FlagContext.init(context);
        // After init, this read still returns the default; only the reads after the flag is
        // registered get supplier values.
        assertEquals("default", flag.get(null));
        FlagRegistry.all.add(flag);
        Object[] got = new Object[2];
        onWorker(() -> {
            got[0] = flag.get(null);
            // A throwing supplier yields the flag's fallback value instead of propagating the
            // exception.
            got[1] = failing.get(null);
        });
        FlagRegistry.all.remove(flag);
        assertEquals(Arrays.asList("v2", "fallback", "v3"), Arrays.asList(got[0], got[1], flag.get(null)));
    }

    @Test
    public void transitionTasksRunTheirStepsInOrder() throws Exception {
        FlagContext.instance = null;
        MeasurementConfig config = new MeasurementConfig(context);
        MeasurementCore core = new MeasurementCore(config);
        Payload home = new Payload("home"), news = new Payload("news");
        new DispatchTask(core, news, 5, true, home).run();
        new DelayedEventTask(core, news, 3, 7, false, home).run();
        // Turning this preference on removes the flush step from the third task's history.
        context.getSharedPreferences("measurement_flags", 0).edit().putBoolean("measurement.skip_time_flush", true).commit();
        onWorker(new DelayedEventTask(core, home, 4, 9, false, news));
        // Each run writes an enter line, an optional flush, the logged event and a finish line
        // naming the previous and the new payload. DispatchTask's log line reads "forced" and
        // DelayedEventTask's reads "delayed".
        assertEquals(Arrays.asList("enter news", "log news at 5 forced", "finish home -> news",
                "enter news", "flush 3", "log news at 7 delayed", "finish home -> news",
                "enter home", "log home at 9 delayed", "finish news -> home"), core.history);

        EventDispatcher dispatcher = new EventDispatcher(config);
        EventRecord current = new EventRecord(9, "news", "app");
        // With EventRecords, the task passes the previous and current screens to the dispatcher
        // and marks the current record processed.
        new DispatchTask(dispatcher, current, new EventRecord(1, "home", "app"), 9, false).run();
        assertEquals(Arrays.asList("home -> news at 9"), dispatcher.dispatched);
        assertTrue(current.processed);
    }

    @Test
    public void readerReadsWholeBodyInChunksAndCloses() throws Exception {
        // The body is 2500 identical bytes, and the reader must return every one of them.
        byte[] body = new byte[2500];
        Arrays.fill(body, (byte) 7);
        boolean[] closed = {false};
        // The close override records whether the reader closed the stream after reading.
        InputStream stream = new ByteArrayInputStream(body) {
            @Override public void close() { closed[0] = true; }
        };
        // Only getInputStream matters here; the other overrides fill in HttpURLConnection's
        // abstract methods and make no network call.
        HttpURLConnection connection = new HttpURLConnection(new URL("http://127.0.0.1/")) {
            @Override public InputStream getInputStream() { return stream; }
            @Override public void disconnect() { }
            @Override public boolean usingProxy() { return false; }
            @Override public void connect() { }
        };
        assertArrayEquals(body, HttpResponseReader.readResponse(connection));
        assertTrue(closed[0]);
    }
}
