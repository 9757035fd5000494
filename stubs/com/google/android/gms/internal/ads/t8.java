package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's static flags (fixed per build); r() is the value.

public final class t8 {
    /** Initialise on the shared background pool. */
    public static final t8 a = new t8(Boolean.FALSE);
    /** Initialise on the single init thread. */
    public static final t8 b = new t8(Boolean.FALSE);
    /** Load query info on the shared pool. */
    public static final t8 j = new t8(Boolean.FALSE);

    public Object value;

    public t8(Object value) {
        this.value = value;
    }

    public Object r() {
        return value;
    }
}
