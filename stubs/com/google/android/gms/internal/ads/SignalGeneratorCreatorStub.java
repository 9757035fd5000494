package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's signal-generator creator stub class; reading b initialises it.

public final class SignalGeneratorCreatorStub {
    public static int b;

    private SignalGeneratorCreatorStub() {
    }
}
