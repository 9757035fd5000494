package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads SDK internal listener that ResultForwarder.c hands a result to.

public interface ResultListener {
    void a(ResultValue result, ResultSource source);
}
