package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's shared background executor holder.
// owner: ads-sdk

public final class BackgroundExecutors {
    public static final BackgroundExecutor shared = new BackgroundExecutor();
}
