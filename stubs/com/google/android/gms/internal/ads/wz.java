package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's failure result (kind 9 carries the error message).

public final class wz {
    public final String message;
    public final int kind;

    public wz(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}
