package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's static string flags; get() is the value.

public final class StaticStringFlag {
    /** Base URL of the SDK's reporting pings (local, no outside host). */
    public static final StaticStringFlag csiBaseUrl = new StaticStringFlag("http://127.0.0.1:8080/csi");

    public Object value;

    public StaticStringFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
