package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads SDK internal listener that ResultForwarder.forward hands a result to.

public interface ResultListener {
    void onResult(ResultValue result, ResultSource source);
}
