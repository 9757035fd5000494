package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads SDK internal: c hands the result and its source to the listener.

public final class ResultForwarder {
    private ResultForwarder() {
    }

    public static void c(ResultListener listener, ResultValue result, ResultSource source) {
        listener.a(result, source);
    }
}
