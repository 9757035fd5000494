package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's cache connection; disconnect(CacheConnection) drops it.

public final class CacheConnection {
    public CacheClient client;

    public CacheConnection(CacheClient client) {
        this.client = client;
    }

    public static void disconnect(CacheConnection connection) {
        synchronized (connection) {
            if (connection.client != null) {
                connection.client.disconnect();
                connection.client = null;
            }
        }
    }
}
