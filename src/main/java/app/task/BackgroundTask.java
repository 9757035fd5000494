/*
 * Bundles many unrelated background jobs into one Runnable. The constructor stores a job number
 * and four untyped arguments, and run() switches on that number, casts each argument to the type
 * that job expects and performs the job. The jobs load ads with error reporting, record
 * WorkManager progress inside a database transaction, read an ad cache entry over a binder proxy,
 * close cascading menus, and call the measurement service. Jobs 10, 11 and 14 enqueue further
 * work, and job 10 creates a job 13 instance of this same class. Each argument slot means
 * something different per job, so a caller must pair the constructor order with the job number it
 * passes.
 */
package app.task;

import common.LoadCallback;
import common.Request;

import ads.client.AdsRegistry;
import app.thread.AdLog;


import com.google.android.gms.common.GoogleApiAvailabilityLight;

import callbacks.CallbackHolder;

import com.google.android.gms.common.internal.Preconditions;

import androidx.work.impl.utils.futures.SettableFuture;


import menu.CascadingPopup;
import menu.PopupInfo;
import androidx.appcompat.view.menu.MenuBuilder;

import app.compat.Dispatcher;

import queue.QueueProcessor;


import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.WorkInfo;

import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkSpec;

import workutil.ProgressUpdater;
import workutil.ServiceCallTask;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.MenuItem;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.CacheEntryParcel;
import com.google.android.gms.internal.ads.AttributionHelper;
import com.google.android.gms.internal.ads.CacheClient;
import com.google.android.gms.internal.ads.CacheKeyParcel;
import com.google.android.gms.internal.ads.CacheServiceProxy;
import com.google.android.gms.internal.ads.CacheContentStream;
import com.google.android.gms.internal.ads.CacheReadResult;
import com.google.android.gms.internal.ads.ResultForwarder;
import com.google.android.gms.internal.ads.ResultSource;
import com.google.android.gms.internal.ads.ParcelHelper;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.ResultValue;
import com.google.android.gms.internal.ads.ResultFuture;
import com.google.android.gms.internal.ads.CacheConnection;
import com.google.android.gms.internal.ads.ResultListener;
import com.google.android.gms.internal.ads.QueueEntry;
import com.google.android.gms.internal.ads.RewardedAd;
import com.google.android.gms.internal.ads.InterstitialAd;
import com.google.android.gms.internal.ads.ExceptionReporter;
import com.google.android.gms.internal.ads.RewardedInterstitialAd;
import com.google.android.gms.internal.ads.TaskOwner;
import com.google.android.gms.internal.ads.UrlPinger;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import app.measurement.AppMetadata;
import app.measurement.EventCallback;
import app.measurement.EventConverter;
import app.measurement.EventManager;
import app.measurement.EventParcel;
import app.measurement.MeasurementService;
import app.measurement.QueryTask;
import app.measurement.ServiceComponent;
import app.measurement.ServiceClient;

// Runs one of several background jobs; taskType selects the job and the meaning of the four arguments.
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(). Any value without its own case, including 15, falls through to
     * the default branch, which treats the arguments as an event to log.
     */
    public final int taskType;
    /**
     * The four slots are untyped. run() casts them per job, so a wrong type only shows up as a
     * ClassCastException when the job runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Parameter order is first, fourth, second, third, and each value lands in the slot its name
     * gives, not in positional order.
     */
    public BackgroundTask(Object first, Object fourth, Object second, Object third, int taskType) {
        this.taskType = taskType;
        this.firstArg = first;
        this.fourthArg = fourth;
        this.secondArg = second;
        this.thirdArg = third;
    }

    // The flag only selects this argument order.
    public BackgroundTask(Object third, Object first, Object fourth, Object second, int taskType, boolean reordered) {
        // For example, the job 13 created in run() passes (client, event, packageName, receiver).
        // That gives thirdArg=client, firstArg=event, fourthArg=packageName and
        // secondArg=receiver, which is exactly what case 13 reads.
        this.taskType = taskType;
        this.thirdArg = third;
        this.firstArg = first;
        this.fourthArg = fourth;
        this.secondArg = second;
    }

    /**
     * Job 7: the owner supplies the attribution helper whose reporter records the error, and the
     * pinger then requests the url.
     */
    public BackgroundTask(TaskOwner owner, Throwable error, UrlPinger pinger, String url) {
        this.taskType = 7;
        this.firstArg = owner;
        this.secondArg = error;
        this.thirdArg = pinger;
        this.fourthArg = url;
    }

    /**
     * Job 10: the service goes to thirdArg and the receiver to firstArg, matching the casts in
     * case 10.
     */
    public BackgroundTask(AppMeasurementDynamiteService service, BundleReceiver receiver, EventParcel event, String packageName) {
        this.taskType = 10;
        this.firstArg = receiver;
        this.secondArg = event;
        this.fourthArg = packageName;
        this.thirdArg = service;
    }

    /**
     * Job 15, handled by the default branch: the event name goes to firstArg, and the source
     * string goes to fourthArg, which becomes the second argument to logEvent.
     */
    public BackgroundTask(EventCallback callback, String source, String name, Bundle params) {
        this.taskType = 15;
        this.fourthArg = source;
        this.firstArg = name;
        this.secondArg = params;
        this.thirdArg = callback;
    }

    @Override
    public final void run() {
        // Every branch returns on its own. The cases are not in numeric order, so 7 comes before
        // 6.
        switch (taskType) {
            case 0:
                AdManagerRequest adManagerRequest = (AdManagerRequest) secondArg;
                LoadCallback managedCallback = (LoadCallback) thirdArg;
                // Only IllegalStateException from construction or load is caught, and it is
                // reported through the sampled reporter under a label naming the ad type. Any
                // other exception escapes run().
                try {
                    InterstitialAd loader = new InterstitialAd((Context) firstArg, (String) fourthArg);
                    loader.load(adManagerRequest.params, managedCallback);
                    return;
                } catch (IllegalStateException e) {
                    ExceptionReporter.getSampled((Context) firstArg).report("AdManagerInterstitialAd.load", e);
                    return;
                }
            case 1:
                Request interstitialRequest = (Request) secondArg;
                LoadCallback interstitialCallback = (LoadCallback) thirdArg;
                // Same flow as job 0, but with a plain Request and its own report label.
                try {
                    InterstitialAd loader = new InterstitialAd((Context) firstArg, (String) fourthArg);
                    loader.load(interstitialRequest.params, interstitialCallback);
                    return;
                } catch (IllegalStateException e) {
                    ExceptionReporter.getSampled((Context) firstArg).report("InterstitialAd.load", e);
                    return;
                }
            case 2:
                QueueProcessor processor = (QueueProcessor) firstArg;
                QueueEntry entry = (QueueEntry) fourthArg;
                // The same entry is processed against two deques in turn, secondArg first and then
                // thirdArg, each with its own label.
                processor.process(entry, (ArrayDeque) secondArg, "to");
                processor.process(entry, (ArrayDeque) thirdArg, "of");
                return;
            case 3:
                Context context = (Context) firstArg;
                String adUnitId = (String) fourthArg;
                Request rewardedRequest = (Request) secondArg;
                LoadCallback rewardedCallback = (LoadCallback) thirdArg;
                // Job 3 follows the same load-and-report pattern for rewarded ads. On failure it
                // only reports, and the callback is not invoked here.
                try {
                    RewardedAd loader = new RewardedAd(context, adUnitId);
                    loader.load(rewardedRequest.params, rewardedCallback);
                    return;
                } catch (IllegalStateException e) {
                    ExceptionReporter.getSampled(context).report("RewardedAd.load", e);
                    return;
                }
            case 4:
                Context interstitialContext = (Context) firstArg;
                String interstitialAdUnitId = (String) fourthArg;
                Request rewardedInterstitialRequest = (Request) secondArg;
                LoadCallback rewardedInterstitialCallback = (LoadCallback) thirdArg;
                try {
                    // Rewarded interstitial variant of the same pattern, reported under its own
                    // label.
                    RewardedInterstitialAd loader = new RewardedInterstitialAd(interstitialContext, interstitialAdUnitId);
                    loader.load(rewardedInterstitialRequest.params, rewardedInterstitialCallback);
                    return;
                } catch (IllegalStateException e) {
                    ExceptionReporter.getSampled(interstitialContext).report("RewardedInterstitialAd.load", e);
                    return;
                }
            case 5:
                SettableFuture future = (SettableFuture) secondArg;
                UUID uuid = (UUID) firstArg;
                String workSpecId = uuid.toString();
                Logger logger = Logger.get();
                String tag = ProgressUpdater.TAG;
                String valueOf = String.valueOf(uuid);
                Data progress = (Data) fourthArg;
                logger.debug(tag, "Updating progress for " + valueOf + " (" + progress + ")");
                WorkDatabase workDatabase = ((ProgressUpdater) thirdArg).database;
                // The outer transaction is marked successful only after the future completes. A
                // throw anywhere inside leaves it unmarked, so the endTransaction in the finally
                // rolls it back.
                workDatabase.beginTransaction();
                try {
                    WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
                    // A missing row means the work has already finished. The exception thrown here
                    // is caught below and delivered to the future instead of escaping run().
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // State 2 means the work is running.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        WorkProgress progressRecord = new WorkProgress(workSpecId, progress);
                        WorkProgressDao progressDao = workDatabase.workProgressDao();
                        // The progress insert opens its own nested transaction on the progress
                        // DAO's workDatabase.
                        workDatabase.assertNotSuspendingTransaction();
                        workDatabase.beginTransaction();
                        try {
                            progressDao.insert(progressRecord);
                            workDatabase.setTransactionSuccessful();
                        } finally {
                            workDatabase.endTransaction();
                        }
                    } else {
                        // For work in any other state nothing is stored, but after this warning
                        // the future still completes normally with null.
                        Logger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                    }
                    future.set(null);
                    workDatabase.setTransactionSuccessful();
                } catch (Throwable th) {
                    Throwable[] thArr = {th};
                    Logger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", thArr[0]);
                    // The caller waiting on the future receives the original throwable, for
                    // example the IllegalStateException for a missing WorkSpec.
                    future.setException(th);
                } finally {
                    workDatabase.endTransaction();
                }
                return;
            case 7:
                // The flag picks between an unsampled and a sampled reporter. Either way, the
                // chosen reporter is fetched again and stored on the helper before use, and the
                // url ping after the if runs in both branches.
                if (((Boolean) AdsRegistry.instance.flags.get(AdsFlags.attributionReportingRefresh)).booleanValue()) {
                    TaskOwner owner = (TaskOwner) firstArg;
                    Throwable cause = (Throwable) secondArg;
                    AttributionHelper reporter = (AttributionHelper) owner.helper;
                    reporter.unsampledReporter = ExceptionReporter.getUnsampled(reporter.context);
                    ((AttributionHelper) owner.helper).unsampledReporter.report("AttributionReporting.registerSourceAndPingClickUrl", cause);
                } else {
                    TaskOwner owner = (TaskOwner) firstArg;
                    Throwable cause = (Throwable) secondArg;
                    AttributionHelper reporter = (AttributionHelper) owner.helper;
                    reporter.sampledReporter = ExceptionReporter.getSampled(reporter.context);
                    ((AttributionHelper) owner.helper).sampledReporter.report("AttributionReportingSampled.registerSourceAndPingClickUrl", cause);
                }
                ((UrlPinger) thirdArg).ping((String) fourthArg, null);
                return;
            case 6:
                TaskOwner cacheOwner = (TaskOwner) firstArg;
                ResultFuture result = (ResultFuture) thirdArg;
                CacheClient cacheClient = (CacheClient) fourthArg;
                try {
                    // A RemoteException here or in the transact calls below lands in the catch,
                    // which fails the future and disconnects.
                    CacheServiceProxy adCacheServiceBlocking = (CacheServiceProxy) cacheClient.service();
                    boolean isOfflineUrl = cacheClient.takesOfflineLookups();
                    CacheKeyParcel cacheKey = (CacheKeyParcel) secondArg;
                    CacheEntryParcel adCacheServiceObject;
                    // The two branches differ only in the transaction code sent, chosen by whether
                    // the client takes offline lookups. Both write the key as a nullable
                    // parcelable, read the entry back the same way and recycle the reply.
                    if (isOfflineUrl) {
                        Parcel parcel = adCacheServiceBlocking.obtainData();
                        ParcelHelper.writeNullable(parcel, cacheKey);
                        Parcel reply = adCacheServiceBlocking.transact(parcel, 2);
                        adCacheServiceObject = (CacheEntryParcel) ParcelHelper.readNullable(reply, CacheEntryParcel.CREATOR);
                        reply.recycle();
                    } else {
                        Parcel parcel = adCacheServiceBlocking.obtainData();
                        ParcelHelper.writeNullable(parcel, cacheKey);
                        Parcel reply = adCacheServiceBlocking.transact(parcel, 1);
                        adCacheServiceObject = (CacheEntryParcel) ParcelHelper.readNullable(reply, CacheEntryParcel.CREATOR);
                        reply.recycle();
                    }
                    // An entry without contents fails the future and drops the cache connection.
                    if (adCacheServiceObject.hasContents()) {
                        ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = adCacheServiceObject.openContents();
                        CacheContentStream cacheStream = new CacheContentStream(cacheOwner, autoCloseInputStream);
                        // One byte is read to prove the stream is not empty, then pushed back with
                        // unread so the consumer still sees the whole content. An already
                        // exhausted stream gives -1, so the stream is closed and an IOException
                        // thrown, which the catch turns into a failed future and a disconnect.
                        int read = cacheStream.read();
                        if (read == -1) {
                            cacheStream.close();
                            throw new IOException("Unable to read from cache.");
                        }
                        cacheStream.unread(read);
                        boolean isOffline;
                        // Each entry field is read while holding the entry's lock, one field per
                        // block.
                        synchronized (adCacheServiceObject) {
                            isOffline = adCacheServiceObject.offline;
                        }
                        boolean isVideoSafeForAutoplay;
                        synchronized (adCacheServiceObject) {
                            isVideoSafeForAutoplay = adCacheServiceObject.videoAutoplaySafe;
                        }
                        long videoLengthMillis;
                        synchronized (adCacheServiceObject) {
                            videoLengthMillis = adCacheServiceObject.length;
                        }
                        boolean isMultiPart;
                        synchronized (adCacheServiceObject) {
                            isMultiPart = adCacheServiceObject.multiPart;
                        }
                        CacheReadResult adCacheService = new CacheReadResult(cacheStream, isOffline, isVideoSafeForAutoplay, videoLengthMillis, isMultiPart);
                        // On success the connection is kept open, since the returned result wraps
                        // the live stream.
                        result.set(adCacheService);
                    } else {
                        result.setException(new RuntimeException("No entry contents."));
                        CacheConnection.disconnect((CacheConnection) cacheOwner.helper);
                    }
                    return;
                } catch (RemoteException | IOException e) {
                    AdLog.error("Unable to obtain a cache service instance.", e);
                    result.setException(e);
                    CacheConnection.disconnect((CacheConnection) cacheOwner.helper);
                    return;
                }
            case 8:
                ((CallbackHolder) firstArg).getClass();
                // The getClass call above throws NullPointerException when the holder is null,
                // before the result is forwarded to the listener.
                ResultForwarder.forward((ResultListener) fourthArg, (ResultValue) secondArg, (ResultSource) thirdArg);
                return;
            case 9:
                PopupInfo nextInfo = (PopupInfo) firstArg;
                // A null nextInfo means there is no open menu to close first.
                if (nextInfo != null) {
                    Dispatcher listener = (Dispatcher) thirdArg;
                    CascadingPopup cascadingPopup = (CascadingPopup) listener.target;
                    // closingImmediately is raised only for the duration of this close call and
                    // cleared right after it.
                    cascadingPopup.closingImmediately = true;
                    nextInfo.menu.close(false);
                    ((CascadingPopup) listener.target).closingImmediately = false;
                }
                MenuItem menuItem = (MenuItem) fourthArg;
                // The item action runs only for an enabled item that has a submenu. Otherwise the
                // job ends after any close.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((MenuBuilder) secondArg).performItemAction(menuItem, null, 4);
                    return;
                }
                return;
            case 10:
                ServiceClient client = ((AppMeasurementDynamiteService) thirdArg).runtime.serviceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                String packageName = (String) fourthArg;
                ServiceComponent base = client.utils();
                EventParcel event = (EventParcel) secondArg;
                // A result other than 0, the success code, means Play services is missing or older
                // than the required version.
                int status = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(base.config.context, 12451000);
                BundleReceiver receiver = (BundleReceiver) firstArg;
                if (status != 0) {
                    client.logger().warnings.log("Not bundling data. Service unavailable or out of date");
                    // The receiver still gets a reply, an empty byte array, so anything waiting on
                    // it receives an answer.
                    client.utils().sendBytes(receiver, new byte[0]);
                    return;
                } else {
                    // Bundling is deferred to job 13 on the client's queue. The reordered
                    // constructor maps these values so that case 13 finds the event in firstArg
                    // and the receiver in secondArg.
                    client.enqueue(new BackgroundTask(client, event, packageName, receiver, 13, false));
                    return;
                }
            case 11:
                ServiceClient queryClient = ((ServiceComponent) thirdArg).config.serviceClient();
                queryClient.checkOnWorkerThread();
                queryClient.checkInitialized();
                // App metadata is read here, after the worker-thread and initialization checks,
                // and handed to the query task together with the result holder and both keys.
                AppMetadata queryMetadata = queryClient.getAppMetadata(false);
                String firstKey = (String) fourthArg;
                String secondKey = (String) secondArg;
                AtomicReference resultRef = (AtomicReference) firstArg;
                queryClient.enqueue(new QueryTask(queryClient, resultRef, firstKey, secondKey, queryMetadata));
                return;
            case 12:
                // Holding the shared AtomicReference's monitor lets the notify in the finally run.
                // That notify wakes a thread waiting on the same object, whether or not a result
                // was stored.
                synchronized ((AtomicReference) firstArg) {
                    try {
                        ServiceClient triggerClient = (ServiceClient) thirdArg;
                        MeasurementService measurementService = triggerClient.service;
                        // With no service connection, the reference keeps its previous value and
                        // only an error is logged.
                        if (measurementService != null) {
                            AppMetadata appMetadata = (AppMetadata) fourthArg;
                            // Null metadata throws NullPointerException here. That is not a
                            // RemoteException, so it escapes the catch, though the finally still
                            // notifies.
                            Preconditions.checkNotNull(appMetadata);
                            AppMetadata triggerMetadata = (AppMetadata) fourthArg;
                            ((AtomicReference) firstArg).set(measurementService.retrieveEvents((Bundle) secondArg, triggerMetadata));
                            ((ServiceClient) thirdArg).resetIdleTimer();
                        } else {
                            ServiceClient disconnectedClient = (ServiceClient) thirdArg;
                            disconnectedClient.logger().errors.log("Failed to get trigger URIs; not connected to service");
                        }
                    } catch (RemoteException e) {
                        ((ServiceClient) thirdArg).logger().errors.logWithValue(e, "Failed to get trigger URIs; remote exception");
                    } finally {
                        ((AtomicReference) firstArg).notify();
                    }
                }
                return;
            case 13:
                BundleReceiver bundleReceiver = (BundleReceiver) secondArg;
                ServiceClient bundleClient = (ServiceClient) thirdArg;
                byte[] bundled = null;
                // bundled stays null unless the service returns a batch.
                try {
                    MeasurementService bundleService = bundleClient.service;
                    if (bundleService != null) {
                        EventParcel measurementEvent = (EventParcel) firstArg;
                        String bundlePackage = (String) fourthArg;
                        byte[] payload = bundleService.processBatch(measurementEvent, bundlePackage);
                        bundled = payload;
                        bundleClient.resetIdleTimer();
                    } else {
                        bundleClient.logger().errors.log("Discarding data. Failed to send event to service to bundle");
                    }
                } catch (RemoteException e) {
                    bundleClient.logger().errors.logWithValue(e, "Failed to send event to the service to bundle");
                } finally {
                    // The finally always answers the receiver: with the processed bytes on
                    // success, or with null after a missing service or a RemoteException.
                    bundleClient.utils().sendBytes(bundleReceiver, bundled);
                }
                return;
            case 14:
                ServiceClient propertyClient = ((AppMeasurementDynamiteService) thirdArg).runtime.serviceClient();
                propertyClient.checkOnWorkerThread();
                propertyClient.checkInitialized();
                AppMetadata propertyMetadata = propertyClient.getAppMetadata(false);
                // Job 14 only queues the call, with the two strings, fresh app metadata and the
                // receiver that will get the reply.
                propertyClient.enqueue(new ServiceCallTask(propertyClient, (String) fourthArg, (String) secondArg, propertyMetadata, (BundleReceiver) firstArg, 5));
                return;
            default:
                // Reached for job 15 and for any other number without its own case.
                EventCallback callback = (EventCallback) thirdArg;
                EventManager manager = callback.manager;
                EventConverter converter = manager.eventConverter();
                // The getClass call throws NullPointerException if the clock is null. The
                // timestamp itself comes from System.currentTimeMillis.
                callback.manager.clock().getClass();
                // The event is built with origin "auto" from the name in firstArg and the params
                // bundle, then logged with the source string from fourthArg.
                EventParcel createdEvent = converter.createEvent((String) firstArg, (Bundle) secondArg, "auto", System.currentTimeMillis(), false);
                Preconditions.checkNotNull(createdEvent);
                manager.logEvent(createdEvent, (String) fourthArg);
                return;
        }
    }
}
