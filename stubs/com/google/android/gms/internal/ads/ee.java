package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's shared background executor holder.
// owner: ads-sdk

public final class ee {
    public static final de a = new de();
}
