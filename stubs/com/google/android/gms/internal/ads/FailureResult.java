package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's failure result (kind 9 carries the error message).

public final class FailureResult {
    public final String message;
    public final int kind;

    public FailureResult(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}
