package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's exception reporter: getSampled(Context) is the sampled
// reporter, getUnsampled(Context) the unsampled one; report(name, error) logs the error and keeps the report.

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.thread.AdLog;

public final class ExceptionReporter {
    private static ExceptionReporter sampled;
    private static ExceptionReporter unsampled;

    public final boolean isSampled;
    public final List<String> reports = new ArrayList<>();

    private ExceptionReporter(boolean isSampled) {
        this.isSampled = isSampled;
    }

    public static synchronized ExceptionReporter getSampled(Context context) {
        if (sampled == null) {
            sampled = new ExceptionReporter(true);
        }
        return sampled;
    }

    public static synchronized ExceptionReporter getUnsampled(Context context) {
        if (unsampled == null) {
            unsampled = new ExceptionReporter(false);
        }
        return unsampled;
    }

    public synchronized void report(String name, Throwable error) {
        AdLog.error(name, error);
        reports.add(name + ": " + error.getMessage());
    }
}
