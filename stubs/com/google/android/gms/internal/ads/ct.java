package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads SDK internal result value.

public final class ct {
    public final String value;

    public ct(String value) {
        this.value = value;
    }
}
