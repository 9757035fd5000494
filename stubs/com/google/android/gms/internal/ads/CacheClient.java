package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's ad-cache client: t() is the connected cache service,
// z() whether the service takes offline (code 2) lookups; disconnect() drops the connection.

import android.os.DeadObjectException;
import android.os.IBinder;

public final class CacheClient {
    private IBinder binder;
    private final boolean offlineLookups;

    public CacheClient(IBinder binder, boolean offlineLookups) {
        this.binder = binder;
        this.offlineLookups = offlineLookups;
    }

    public Object t() throws DeadObjectException {
        if (binder == null) {
            throw new DeadObjectException();
        }
        return new CacheServiceProxy(binder);
    }

    public boolean z() {
        return offlineLookups;
    }

    public void disconnect() {
        binder = null;
    }
}
