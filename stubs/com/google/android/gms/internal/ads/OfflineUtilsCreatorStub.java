package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's offline-utils creator stub class; reading b initialises it.

public final class OfflineUtilsCreatorStub {
    public static int b;

    private OfflineUtilsCreatorStub() {
    }
}
