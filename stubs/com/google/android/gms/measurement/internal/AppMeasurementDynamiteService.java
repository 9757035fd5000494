package com.google.android.gms.measurement.internal;

// Stand-in for the measurement SDK's dynamite service: b is the measurement runtime it serves.

import app.measurement.MeasurementConfig;

public final class AppMeasurementDynamiteService {
    public final MeasurementConfig b;

    public AppMeasurementDynamiteService(MeasurementConfig runtime) {
        this.b = runtime;
    }
}
