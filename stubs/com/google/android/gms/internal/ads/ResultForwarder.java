package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads SDK internal: forward hands the result and its source to the listener.

public final class ResultForwarder {
    private ResultForwarder() {
    }

    public static void forward(ResultListener listener, ResultValue result, ResultSource source) {
        listener.onResult(result, source);
    }
}
