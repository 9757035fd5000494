package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's future callback: d on success, t on failure.

public interface FutureCallback {
    void d(Object result);

    void t(Throwable error);
}
