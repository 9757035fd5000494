/*
 * Adapts many library callback interfaces and a few helper factories onto one class that holds a
 * single `target` object. Each constructor stores one kind of object: an HTTP client, an image
 * memory cache, a window controller, a ViewModel provider, an emoji helper, a thread pool or a
 * caller-supplied value. Each callback method casts `target` to the one type it needs and then
 * acts on it. An instance therefore only works with the callbacks that match the constructor that
 * built it; any other cast fails with a ClassCastException. Menu callbacks read package-private
 * appcompat fields through the reflective `field` helper.
 */
package app.compat;

import android.app.ActivityManager;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StatFs;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.senegalnews.BookMarksActivity;
import com.obmeno.senegalnews.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.ResultSink;
import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.SuccessResult;
import com.google.android.gms.internal.ads.QueryInfoGenerator;
import com.google.android.gms.internal.ads.StaticFlag;
import com.google.android.gms.internal.ads.FailureResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import callbacks.LoadCallback;
import util.Preconditions;
import androidx.lifecycle.viewmodel.CreationExtras;
import config.RequestConfig;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import data.Payload;
import app.extras.EmptyExtras;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import io.reactivex.exceptions.Exceptions;
import adapter.BookmarkAdapter;
import feed.ErrorView;
import io.reactivex.functions.Action;
import host.Completion;
import androidx.fragment.app.FragmentController;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import io.reactivex.functions.Consumer;
import com.squareup.picasso.LruCache;
import app.task.BackgroundTask;
import loading.LoadTask;
import io.reactivex.plugins.RxJavaPlugins;
import androidx.appcompat.view.menu.MenuPresenter;
import menu.CascadingPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import menu.PopupInfo;
import androidx.appcompat.view.menu.SubMenuBuilder;
import nativeads.AdContainer;
import app.thread.ThreadPools;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import ads.client.AdsRegistry;
import results.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;
import service.ServiceClient;
import androidx.lifecycle.ViewModelProvider;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import java.util.concurrent.ThreadFactory;
import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.widget.MenuItemHoverListener;
import video.PlaybackListener;
import views.LegacyController;

public final class Dispatcher implements FutureCallback, OnCompleteListener, Consumer, com.squareup.picasso.Callback, RemoteCall<Api.AnyClient, TaskCompletionSource>, MenuItemHoverListener, MediaViewListener, MenuPresenter.Callback, MenuBuilder.Callback, CompletableSource {
    /**
     * Assigned exactly once in every constructor. Its runtime type decides which methods of this
     * instance can run without a failed cast.
     */
    public final Object target;

    /**
     * Stores the object as given; the callbacks below cast it to a menu presenter, result sink,
     * latch, activity, payload and so on.
     */
    public Dispatcher(final Object o) {
        this.target = o;
    }

    /**
     * Starts `target` as an empty insertion-ordered set.
     */
    public Dispatcher() {
        this.target = new LinkedHashSet<>();
    }

    /**
     * Kind 3 builds an OkHttp client with a disk cache; every other value builds a Picasso
     * in-memory LruCache sized from the heap limit.
     */
    public Dispatcher(final Context context, final int kind) {
        switch (kind) {
            case 3: {
                File file = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // 5 MiB fallback, kept when StatFs throws.
                long size = 5242880L;
                try {
                    StatFs fs = new StatFs(file.getAbsolutePath());
                    // A fiftieth of the volume, clamped below
                    size = fs.getBlockCountLong() * fs.getBlockSizeLong() / 50L;
                } catch (IllegalArgumentException e) {
                    // keeps the minimum size
                }
                // Clamps the size to 5 MiB..50 MiB; for example, a 32 GiB volume gives about 655
                // MiB, cut to 50 MiB, and a 100 MiB volume gives 2 MiB, raised to 5 MiB.
                long max = Math.max(Math.min(size, 52428800L), 5242880L);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.cache(new Cache(file, max));
                OkHttpClient client = builder.build();
                this.target = client;
                return;
            }
            default: {
                ActivityManager systemService = (ActivityManager) context.getSystemService("activity");
                // A seventh of the memory class, the large one when the app requests it
                int maxSize = (int) (((context.getApplicationInfo().flags & 0x100000) != 0
                        ? systemService.getLargeMemoryClass() : systemService.getMemoryClass()) * 1048576L / 7L);
                this.target = new LruCache(maxSize);
                return;
            }
        }
    }

    public Dispatcher(final View view) {
        // From API 30 the controller also keeps the view; below that the legacy controller wraps
        // it.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowController controller = new WindowController(view, 29);
            controller.view = view;
            this.target = controller;
        } else {
            this.target = new LegacyController(view, 29);
        }
    }

    public Dispatcher(final androidx.lifecycle.ViewModelStore store, final ViewModelProvider.Factory factory) {
        // Delegates to the three-argument form with empty creation extras.
        this(store, factory, EmptyExtras.INSTANCE);
    }

    public Dispatcher(final androidx.lifecycle.ViewModelStore store, final ViewModelProvider.Factory factory, final CreationExtras defaultCreationExtras) {
        // Each null argument throws a NullPointerException naming the parameter before the
        // provider is built.
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(defaultCreationExtras, "defaultCreationExtras");
        ViewModelProvider provider = new ViewModelProvider(store, factory, defaultCreationExtras);
        this.target = provider;
    }

    public Dispatcher(final WindowInsetsController insetsController) {
        // Built with no view; only the platform insets controller is attached.
        WindowController controller = new WindowController(null, 29);
        controller.controller = insetsController;
        this.target = controller;
    }

    public Dispatcher(final androidx.lifecycle.ViewModelStoreOwner owner, final ViewModelProvider.Factory factory) {
        // Extras come from the owner's default creation extras when it has them, otherwise the
        // empty extras.
        this(owner.getViewModelStore(), factory, owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE);
    }

    public Dispatcher(final TextView view) {
        // A null view throws a NullPointerException with this message before the helper is
        // created.
        androidx.core.util.Preconditions.checkNotNull(view, "textView cannot be null");
        this.target = new EmojiTextViewHelper(view);
    }

    public Dispatcher(final EditText text) {
        androidx.core.util.Preconditions.checkNotNull(text, "editText cannot be null");
        this.target = new EmojiEditTextHelper(text);
    }

    public Dispatcher(final Uri contentUri, final ClipDescription description, final Uri linkUri) {
        // InputContentInfoCompat uses its API 25 form from API 25 and its base form below.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentInfoCompat(contentUri, description, linkUri);
        } else {
            this.target = new InputContentInfoCompat(contentUri, description, linkUri);
        }
    }

    public Dispatcher(final ThreadFactory threadFactory) {
        // Zero core threads, no upper limit and a SynchronousQueue mean every task is handed
        // straight to an idle thread or to a newly started one; idle threads exit after 60
        // seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public static void loadAd(Context context, RequestConfig config, LoadCallback callback) {
        AdsFlags.load(context);
        // Both flags must be true to load on the pool executor. Otherwise QueryInfoGenerator loads it, with a null
        // request when config is null.
        if ((Boolean) StaticFlag.queryInfoOnSharedPool.get()) {
            if ((Boolean) AdsRegistry.instance.flags.get(AdsFlags.queryInfoOnPool)) {
                // Returns at once; LoadTask does the work on the background executor and reports
                // through the callback.
                ThreadPools.backgroundExecutor.execute(new LoadTask(context, config, callback));
                return;
            }
        }
        new QueryInfoGenerator(context, 1, config == null ? null : config.request, null).generate(callback);
    }

    @Override
    public boolean onMenuItemSelected(final MenuBuilder menu, final MenuItem menuItem) {
        // The listener field is package-private in appcompat, so it is read reflectively.
        final ActionMenuView.OnMenuItemClickListener listener = (ActionMenuView.OnMenuItemClickListener) field(ActionMenuView.class, this.target, "mOnMenuItemClickListener");
        if (listener != null) {
            return listener.onMenuItemClick(menuItem);
        }
        // With no listener the item counts as unhandled.
        return false;
    }

    @Override
    public void accept(final Object o) {
        // The list is the loaded bookmarks; a fresh adapter and layout manager replace any earlier
        // ones on each call.
        final List list = (List) o;
        final BookMarksActivity activity = (BookMarksActivity) this.target;
        final RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view);
        final BookmarkAdapter adapter = new BookmarkAdapter(0);
        adapter.items = list;
        adapter.context = activity;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // The empty view shows (VISIBLE) only for a non-null empty list; a null or non-empty list
        // hides it (GONE).
        if (list != null && list.size() == 0) {
            final View emptyView = activity.emptyView;
            if (emptyView == null) {
                // An unset `emptyView` throws here in either branch, after the adapter has already
                // been installed.
                Intrinsics.throwUninitializedPropertyAccessException("text_view");
                throw null;
            }
            emptyView.setVisibility(0);
        }
        else {
            final View emptyView2 = activity.emptyView;
            if (emptyView2 != null) {
                emptyView2.setVisibility(8);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("text_view");
            throw null;
        }
    }

    @Override
    public void onMenuModeChange(final MenuBuilder menu) {
        // Forwards the mode change to the ActionMenuView's builder callback, if one is set.
        final MenuBuilder.Callback menuCallback = (MenuBuilder.Callback) field(ActionMenuView.class, this.target, "mMenuBuilderCallback");
        if (menuCallback != null) {
            menuCallback.onMenuModeChange(menu);
        }
    }

    @Override
    public void onCloseMenu(final MenuBuilder menu, final boolean allMenusAreClosing) {
        // A closing submenu also closes its root menu before the presenter's callback hears of it.
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).getRootMenu().close(false);
        }
        final MenuPresenter.Callback callback = ((BaseMenuPresenter) this.target).getCallback();
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public void onSuccess(final Object o) {
        final ResultSink sink = (ResultSink) this.target;
        final Response response = (Response) o;
        // Calls deliver while holding the monitor of sink.
        synchronized (sink) {
            // The response is wrapped as a success result.
            sink.deliver(new SuccessResult(response, 22));
        }
    }

    @Override
    public void onSuccess() {
        ((Completion) this.target).complete();
    }

    @Override
    public void onError(final Exception ex) {
        ((ErrorView) this.target).view.setVisibility(8);
    }

    @Override
    public boolean onOpenSubMenu(final MenuBuilder subMenu) {
        final BaseMenuPresenter presenter = (BaseMenuPresenter) this.target;
        // The presenter's own root menu is not treated as a submenu to open.
        if (subMenu == field(BaseMenuPresenter.class, presenter, "mMenu")) {
            return false;
        }
        ((SubMenuBuilder) subMenu).getItem().getClass();
        presenter.getClass();
        final MenuPresenter.Callback callback = presenter.getCallback();
        // Without a callback the submenu is not opened.
        return callback != null && callback.onOpenSubMenu(subMenu);
    }

    @Override
    public void accept(final Api.AnyClient request, final TaskCompletionSource taskCompletionSource) {
        try {
            final BaseProxy binder = ((ServiceClient) request).getBinder();
            final Parcel obtain = Parcel.obtain();
            // The parcel is the interface token, then 1 plus the payload, or 0 when there is no
            // payload.
            obtain.writeInterfaceToken(binder.descriptor);
            final Parcelable payload = (Payload) this.target;
            if (payload == null) {
                obtain.writeInt(0);
            }
            else {
                obtain.writeInt(1);
                payload.writeToParcel(obtain, 0);
            }
            try {
                // One-way transaction code 1: there is no reply, so no reply parcel is passed and
                // the call does not wait for the remote side.
                binder.remote.transact(1, obtain, null, IBinder.FLAG_ONEWAY);
            }
            finally {
                // Recycled even when transact throws, so the pooled parcel is always returned.
                obtain.recycle();
            }
            // Runs only after a successful transact; any failure skips it and is rethrown
            // unchecked.
            taskCompletionSource.setResult(null);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public androidx.lifecycle.ViewModel createViewModel(final Class clazz) {
        final ClassReference classRef = (ClassReference) Reflection.getOrCreateKotlinClass(clazz);
        final Class jClass = classRef.getJClass();
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        // Local and anonymous classes get no name and are rejected below.
        // Arrays are named after Kotlin's array classes, other classes by Kotlin's name or else
        // the canonical name.
        final String name = ClassReference.Companion.getClassQualifiedName(jClass);
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The same class always yields the same key, so the provider returns the instance already
        // in its store; for example, a class com.x.FooModel gets
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.x.FooModel".
        final String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
        return ((ViewModelProvider) this.target).get(key, jClass);
    }

    @Override
    public void onItemHoverEnter(final MenuBuilder menu, final MenuItem item) {
        final CascadingPopup popup = (CascadingPopup) this.target;
        final Handler handler = popup.handler;
        // A null token clears every pending hover task, so only the newest hover can open a
        // submenu.
        handler.removeCallbacksAndMessages(null);
        final ArrayList list = popup.showingMenus;
        final int size = list.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((PopupInfo) list.get(index)).menu) {
                break;
            }
            index++;
        }
        // A menu that is not among the showing popups is ignored.
        if (index == -1) {
            return;
        }
        index++;
        // The popup after the hovered one, or null when it is last; with showing menus [A, B],
        // hovering in A gives B and hovering in B gives null.
        final PopupInfo next = index < list.size() ? (PopupInfo) list.get(index) : null;
        final BackgroundTask runnable = new BackgroundTask(this, next, item, menu, 9, false);
        final long uptime = SystemClock.uptimeMillis() + 200L;
        // Posted 200 ms ahead with the menu as token, so the hover-exit call for this menu can
        // cancel it.
        popup.handler.postAtTime(runnable, menu, uptime);
    }

    @Override
    public void onItemHoverExit(final MenuBuilder menu, final MenuItem menuItem) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onComplete(final Task task) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onComplete(final MediaView mediaView) {
        // Only completion is forwarded; the other MediaView callbacks below do nothing.
        final PlaybackListener listener = ((AdContainer) this.target).playbackListener;
        if (listener != null) {
            listener.notifyComplete();
        }
    }

    @Override
    public void onEnterFullscreen(final MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(final MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(final MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(final MediaView mediaView) {
    }

    @Override
    public void onPause(final MediaView mediaView) {
    }

    @Override
    public void onPlay(final MediaView mediaView) {
    }

    @Override
    public void onVolumeChange(final MediaView mediaView, final float volume) {
    }

    public void refresh() {
        ((FragmentController) this.target).execPendingActions();
    }

    public void subscribe(final CompletableObserver observer) {
        Preconditions.checkNotNull(observer, "observer is null");
        try {
            this.subscribeActual(observer);
        }
        catch (NullPointerException ex) {
            // A NullPointerException from the subscription passes through unchanged.
            throw ex;
        }
        catch (Throwable t) {
            // Fatal errors are rethrown here. Any other throwable is first reported to
            // RxJavaPlugins, then wrapped as the cause of a NullPointerException, because
            // subscribe declares no checked exceptions.
            Exceptions.throwIfFatal(t);
            RxJavaPlugins.onError(t);
            final NullPointerException ex2 = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            ex2.initCause(t);
            throw ex2;
        }
    }

    public void subscribeActual(final CompletableObserver observer) {
        final Runnable unitFunction = Preconditions.unitFunction;
        final Disposable disposable = Disposables.fromRunnable(unitFunction);
        // The disposable is handed over before the action runs, so the observer can dispose it
        // while the action is running.
        observer.onSubscribe(disposable);
        try {
            ((Action) this.target).run();
        }
        catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // An observer that has disposed gets no error; the error goes to the global plugin
            // handler instead.
            if (!disposable.isDisposed()) {
                observer.onError(t);
            }
            else {
                RxJavaPlugins.onError(t);
            }
            return;
        }
        // Completion is signalled only if the action returned normally and the observer has not
        // disposed.
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }

    @Override
    public void onFailure(final Throwable t) {
        final ResultSink sink = (ResultSink) this.target;
        // The message can be null for throwables built without one, and it is passed on as is.
        final String message = t.getMessage();
        synchronized (sink) {
            sink.deliver(new FailureResult(message, 9));
        }
    }

    // Reads a field that appcompat keeps package-private
    private static Object field(final Class owner, final Object target, final String name) {
        try {
            // Looks the field up and makes it accessible on every call. Any reflective failure
            // becomes an IllegalStateException.
            final java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. Declaring a
        // RuntimeException return lets callers write `throw sneakyThrow(t)`.
        throw (T) thrown;
    }
}
