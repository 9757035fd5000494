package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's ad-cache service proxy (lookups by code 1 and 2).

import android.os.IBinder;

public final class CacheServiceProxy extends BaseProxy {
    public static final String DESCRIPTOR = "ads.cache.ICacheService";

    public CacheServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
