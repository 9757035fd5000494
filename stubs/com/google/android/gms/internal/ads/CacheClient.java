package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's ad-cache client: service() is the connected cache
// service, takesOfflineLookups() whether the service takes offline (code 2) lookups; disconnect() drops the connection.

import android.os.DeadObjectException;
import android.os.IBinder;

public final class CacheClient {
    private IBinder binder;
    private final boolean offlineLookups;

    public CacheClient(IBinder binder, boolean offlineLookups) {
        this.binder = binder;
        this.offlineLookups = offlineLookups;
    }

    public Object service() throws DeadObjectException {
        if (binder == null) {
            throw new DeadObjectException();
        }
        return new CacheServiceProxy(binder);
    }

    public boolean takesOfflineLookups() {
        return offlineLookups;
    }

    public void disconnect() {
        binder = null;
    }
}
