package app.measurement;

// Stand-in for the measurement SDK's service client: calls are queued until the measurement
// service is connected, then run in order; each answered call resets the idle timer.

import android.content.pm.PackageManager;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class ServiceClient extends ServiceComponent {
    public volatile MeasurementService service;
    public volatile long lastActivity;
    private final List<Runnable> pending = new ArrayList<>();

    ServiceClient(MeasurementConfig config) {
        super(config);
    }

    @Override
    public boolean hasInitializer() {
        return false;
    }

    public MeasurementUtils utils() {
        return config.utils;
    }

    public MeasurementLog logger() {
        return config.log;
    }

    /** The calling app's metadata; the flag is the caller's and is not used here. */
    public AppMetadata getAppMetadata(boolean unused) {
        String packageName = config.context.getPackageName();
        String version = null;
        try {
            version = config.context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            logger().warnings.logWithValue(packageName, "Package not found");
        }
        return new AppMetadata(packageName, version);
    }

    public void enqueue(Runnable call) {
        checkOnWorkerThread();
        if (service != null) {
            call.run();
        } else {
            pending.add(call);
        }
    }

    /** The service connection is up: the queued calls run now, in order. */
    public void onConnected(MeasurementService connected) {
        checkOnWorkerThread();
        service = connected;
        List<Runnable> calls = new ArrayList<>(pending);
        pending.clear();
        for (Runnable call : calls) {
            call.run();
        }
    }

    public void resetIdleTimer() {
        lastActivity = SystemClock.elapsedRealtime();
    }
}
