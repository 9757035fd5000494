package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's cache connection; j(CacheConnection) disconnects it.

public final class CacheConnection {
    public CacheClient a;

    public CacheConnection(CacheClient a) {
        this.a = a;
    }

    public static void j(CacheConnection connection) {
        synchronized (connection) {
            if (connection.a != null) {
                connection.a.disconnect();
                connection.a = null;
            }
        }
    }
}
