package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's settable future: b sets the value, c the failure.

import java.util.concurrent.CompletableFuture;

public final class ResultFuture extends CompletableFuture<Object> {
    public boolean b(Object value) {
        return complete(value);
    }

    public boolean c(Throwable error) {
        return completeExceptionally(error);
    }
}
