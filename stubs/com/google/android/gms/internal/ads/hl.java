package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's injected value that il provides.

public final class hl {
}
