/*
 * Dispatcher is one class whose behavior depends on which constructor built it, and each test
 * drives a group of its roles. The groups are Picasso cache sizing, delayed submenu opening on
 * hover, a view model provider, ad loading with result and telemetry callbacks, and assorted
 * listener adapters. Robolectric shadows supply the storage size, the memory class and main-looper
 * time.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.*;
import android.view.*;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.lifecycle.*;
import androidx.lifecycle.viewmodel.CreationExtras;
import callbacks.LoadCallback;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import io.reactivex.functions.Action;
import io.reactivex.observers.TestObserver;
import java.io.IOException;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import menu.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Public and static so the view model key can be built from its canonical name.
     */
    public static class Model extends ViewModel {}

    @Test
    public void picassoCachesAreClampedFromVolumeAndMemoryClass() {
        java.io.File dir = new java.io.File(ctx.getCacheDir(), "picasso-cache");
        ShadowStatFs.registerStats(dir, 4194304, 0, 0); // 16 GiB
        // The expected sizes are the clamps: 52428800 bytes is 50 MiB for the large volume, and
        // 5242880 bytes is 5 MiB for the small one.
        assertEquals(52428800L, ((okhttp3.OkHttpClient) new Dispatcher(ctx, 3).target).cache().maxSize());
        ShadowStatFs.registerStats(dir, 25600, 0, 0); // 100 MiB
        assertEquals(5242880L, ((okhttp3.OkHttpClient) new Dispatcher(ctx, 3).target).cache().maxSize());
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(256);
        // Kind 0 builds the memory cache; 38347922 is a seventh of a 256 MiB memory class, rounded
        // down.
        assertEquals(38347922, ((com.squareup.picasso.LruCache) new Dispatcher(ctx, 0).target).maxSize());
    }

    @Test
    public void hoverOpensTheSubMenu200msLaterUnlessExited() {
        MenuBuilder menu = new MenuBuilder(ctx);
        CascadingPopup popup = new CascadingPopup();
        popup.showingMenus.add(new PopupInfo(menu));
        popup.showingMenus.add(new PopupInfo(new MenuBuilder(ctx)));
        MenuItem item = menu.addSubMenu("More").getItem();
        int[] opened = {0};
        // The click listener counts openings, and returning true marks the click as handled.
        item.setOnMenuItemClickListener(i -> ++opened[0] > 0);
        Dispatcher hover = new Dispatcher(popup);
        var looper = shadowOf(Looper.getMainLooper());
        hover.onItemHoverEnter(menu, item);
        // After 199 ms nothing has run; the next millisecond reaches the 200 ms delay and opens
        // the submenu once.
        looper.idleFor(Duration.ofMillis(199));
        assertEquals(0, opened[0]);
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(1, opened[0]);
        hover.onItemHoverEnter(menu, item);
        // Exiting before the delay removes the pending open, so 300 ms later the count is still 1.
        hover.onItemHoverExit(menu, item);
        looper.idleFor(Duration.ofMillis(300));
        assertEquals(1, opened[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewModelIsCreatedOncePerKey() {
        var store = new ViewModelStore();
        var keys = new ArrayList<>();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            public <T extends ViewModel> T create(Class<T> c, CreationExtras extras) {
                // Records the key the provider passes in the creation extras.
                keys.add(extras.get(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY));
                return (T) new Model();
            }
        };
        Dispatcher provider = new Dispatcher((ViewModelStoreOwner) () -> store, factory);
        // The second call finds the model already in the store, so the factory runs only once.
        assertSame(provider.createViewModel(Model.class), provider.createViewModel(Model.class));
        assertEquals(Arrays.asList("androidx.lifecycle.ViewModelProvider.DefaultKey:app.compat.DispatcherTest.Model"), keys);
        // An anonymous class has no canonical name, so no key can be built and the provider
        // throws.
        assertThrows(IllegalArgumentException.class, () -> provider.createViewModel(new ViewModel() {}.getClass()));
    }

    @Test
    public void adRolesAnswerLoadsResultsAndTelemetry() throws Exception {
        var got = new CopyOnWriteArrayList<>();
        // The two loads finish on other threads, and the latch waits for both callbacks.
        CountDownLatch loads = new CountDownLatch(2);
        LoadCallback callback = new LoadCallback() {
            public void onSuccess(String info) { got.add(info); loads.countDown(); }
            public void onFailure(String error) { got.add(error); loads.countDown(); }
        };
        Dispatcher.loadAd(ctx, new config.RequestConfig("https://a"), callback);
        // The static flag moves the second load onto the shared pool. It is reset in finally so
        // later tests see the default.
        StaticFlag.queryInfoOnSharedPool.value = true;
        try {
            Dispatcher.loadAd(ctx, null, callback);
            assertTrue(loads.await(5, SECONDS));
        } finally {
            StaticFlag.queryInfoOnSharedPool.value = false;
        }
        assertTrue(got.get(0).toString().startsWith("format=1;request=https://a;"));
        // With no request config, the result names null and the thread "Ads".
        assertEquals("format=1;request=null;thread=Ads", got.get(1));
        ResultSink sink = got::add;
        // The sink receives a SuccessResult wrapping the response, then a FailureResult carrying
        // the exception's message.
        new Dispatcher(sink).onSuccess(new results.Response("ad"));
        new Dispatcher(sink).onFailure(new IOException("no fill"));
        assertEquals("ad", ((SuccessResult) got.get(2)).response.body);
        assertEquals("no fill", ((FailureResult) got.get(3)).message);
        int[] seen = new int[4];
        Binder binder = new Binder() {
            // Checks the interface token first, then records the code, the flags and two ints from
            // the parcel.
            protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
                in.enforceInterface(service.Proxy.DESCRIPTOR);
                seen[0] = code; seen[1] = flags; seen[2] = in.readInt(); seen[3] = in.readInt();
                return true;
            }
        };
        var call = new TaskCompletionSource<Void>();
        new Dispatcher(new data.Payload(7, Arrays.asList("load"))).accept(new service.ServiceClient(binder), call);
        // Expected values are code 1, flags 1 (IBinder.FLAG_ONEWAY), then 1 and the payload's 7;
        // the task is set successful after the call.
        assertArrayEquals(new int[] {1, 1, 1, 7}, seen);
        assertTrue(call.getTask().isSuccessful());
        nativeads.AdContainer ad = new nativeads.AdContainer();
        ad.playbackListener = () -> got.add("video complete");
        // Completion of the media view is forwarded to the container's playbackListener.
        new Dispatcher(ad).onComplete((com.facebook.ads.MediaView) null);
        assertEquals("video complete", got.get(4));
    }

    @Test
    public void callbacksReachTheirTargets() throws Exception {
        var latch = new CountDownLatch(1);
        var task = new TaskCompletionSource<String>();
        // Runnable::run runs the listener on the completing thread, so the latch is counted down
        // before setResult returns.
        task.getTask().addOnCompleteListener(Runnable::run, new Dispatcher(latch));
        task.setResult("done");
        assertEquals(0, latch.getCount());
        View image = new View(ctx);
        // An error hides the image view.
        new Dispatcher(new feed.ErrorView(image)).onError(new IOException());
        assertEquals(View.GONE, image.getVisibility());
        ActionMenuView bar = new ActionMenuView(ctx);
        bar.setOnMenuItemClickListener(i -> i.getItemId() == 7);
        MenuBuilder menu = new MenuBuilder(ctx);
        // The selection is forwarded to the bar's click listener, which accepts item id 7.
        assertTrue(new Dispatcher((Object) bar).onMenuItemSelected(menu, menu.add(0, 7, 0, "Share")));
        TestObserver<Void> done = new TestObserver<>(), failed = new TestObserver<>();
        // An action that returns completes the subscriber, and one that throws delivers the
        // exception as an error.
        new Dispatcher((Action) () -> {}).subscribe(done);
        new Dispatcher((Action) () -> { throw new IOException("disk"); }).subscribe(failed);
        done.assertComplete();
        failed.assertError(IOException.class);
    }
}
