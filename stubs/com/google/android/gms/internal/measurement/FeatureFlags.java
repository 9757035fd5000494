package com.google.android.gms.internal.measurement;

// Stand-in for the measurement SDK's feature-flag accessor: get() hands out the shared flag holder.

public final class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();

    public static FeatureFlags get() {
        return INSTANCE;
    }
}
