package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads SDK internal source of a result.

public final class ResultSource {
    public final String name;

    public ResultSource(String name) {
        this.name = name;
    }
}
