package service;

// Stand-in for the Play-services telemetry-logging service proxy (IClientTelemetryService).

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class Proxy extends BaseProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public Proxy(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
