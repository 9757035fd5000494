package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK object that owns a background job; f is its helper (the
// cache connection g6 or the attribution helper Bg).

public final class tt {
    public Object f;

    public tt(Object f) {
        this.f = f;
    }
}
