package service;

// Stand-in for the Play-services telemetry-logging client (a GmsClient connected to its service):
// getBinder() is the service interface over the connected binder.

import android.os.IBinder;

import com.google.android.gms.common.api.Api;

public class ServiceClient implements Api.AnyClient {
    public final IBinder binder;

    public ServiceClient(IBinder binder) {
        this.binder = binder;
    }

    public Proxy getBinder() {
        return new Proxy(binder);
    }
}
