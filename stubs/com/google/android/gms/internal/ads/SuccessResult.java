package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's successful result wrapper (kind 22 wraps a response).

import results.Response;

public final class SuccessResult {
    public final Response response;
    public final int kind;

    public SuccessResult(Response response, int kind) {
        this.response = response;
        this.kind = kind;
    }
}
