package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads SDK internal listener that Ip.c hands a result to.

public interface jt {
    void a(ct result, Ko source);
}
