package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK object that owns a background job; f is its helper (the
// cache connection CacheConnection or the attribution helper AttributionHelper).

public final class TaskOwner {
    public Object f;

    public TaskOwner(Object f) {
        this.f = f;
    }
}
