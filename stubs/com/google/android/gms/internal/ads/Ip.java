package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads SDK internal: c hands the result and its source to the listener.

public final class Ip {
    private Ip() {
    }

    public static void c(jt listener, ct result, Ko source) {
        listener.a(result, source);
    }
}
