package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's dependency-injection Provider: get() yields the value.

public interface InjectionProvider {
    Object get();
}
