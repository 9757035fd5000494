package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's result sink that a future callback reports to.

public interface ResultSink {
    void deliver(Object result);
}
