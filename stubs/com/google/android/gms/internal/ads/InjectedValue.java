package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's injected value that InjectedValueProvider provides.

public final class InjectedValue {
}
