package com.google.android.gms.measurement.internal;

// Stand-in for the measurement SDK's dynamite service: runtime is the measurement runtime it serves.

import app.measurement.MeasurementConfig;

public final class AppMeasurementDynamiteService {
    public final MeasurementConfig runtime;

    public AppMeasurementDynamiteService(MeasurementConfig runtime) {
        this.runtime = runtime;
    }
}
