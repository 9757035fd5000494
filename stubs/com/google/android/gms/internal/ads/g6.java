package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's cache connection; j(g6) disconnects it.

public final class g6 {
    public C6 a;

    public g6(C6 a) {
        this.a = a;
    }

    public static void j(g6 connection) {
        synchronized (connection) {
            if (connection.a != null) {
                connection.a.disconnect();
                connection.a = null;
            }
        }
    }
}
