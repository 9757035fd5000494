package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK object that owns a background job; helper is the
// cache connection (CacheConnection) or the attribution helper (AttributionHelper).

public final class TaskOwner {
    public Object helper;

    public TaskOwner(Object helper) {
        this.helper = helper;
    }
}
