package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's future callback: onSuccess or onFailure.

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
