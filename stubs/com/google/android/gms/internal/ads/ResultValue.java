package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads SDK internal result value.

public final class ResultValue {
    public final String value;

    public ResultValue(String value) {
        this.value = value;
    }
}
