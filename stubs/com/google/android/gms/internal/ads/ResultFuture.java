package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's settable future: set sets the value, setException the failure.

import java.util.concurrent.CompletableFuture;

public final class ResultFuture extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
