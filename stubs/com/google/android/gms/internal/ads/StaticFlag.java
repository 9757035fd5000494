package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's static flags (fixed per build); get() is the value.

public final class StaticFlag {
    /** Initialise on the shared background pool. */
    public static final StaticFlag initOnSharedPool = new StaticFlag(Boolean.FALSE);
    /** Initialise on the single init thread. */
    public static final StaticFlag initOnInitThread = new StaticFlag(Boolean.FALSE);
    /** Load query info on the shared pool. */
    public static final StaticFlag queryInfoOnSharedPool = new StaticFlag(Boolean.FALSE);

    public Object value;

    public StaticFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
