package app.thread;

// Stand-in for the Google Mobile Ads SDK's thread pools: a shared background pool and a single
// thread for initialisation work.

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final Executor backgroundExecutor = Executors.newCachedThreadPool(ThreadPools::daemon);
    public static final Executor initExecutor = Executors.newSingleThreadExecutor(ThreadPools::daemon);

    private ThreadPools() {
    }

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "Ads");
        thread.setDaemon(true);
        return thread;
    }
}
