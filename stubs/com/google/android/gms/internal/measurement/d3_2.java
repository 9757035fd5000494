package com.google.android.gms.internal.measurement;

// Stand-in for the measurement SDK's feature-flag accessor: a() hands out the shared flag holder.

public final class d3_2 {
    private static final d3_2 INSTANCE = new d3_2();

    public static d3_2 a() {
        return INSTANCE;
    }
}
