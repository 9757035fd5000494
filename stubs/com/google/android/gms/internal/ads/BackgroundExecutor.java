package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's background executor type: one daemon thread that runs
// the submitted tasks in order.
// owner: ads-sdk

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor extends ThreadPoolExecutor {
    public BackgroundExecutor() {
        super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), runnable -> {
            Thread thread = new Thread(runnable, "AdsBackground");
            thread.setDaemon(true);
            return thread;
        });
    }
}
