package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's query-info generator: generate(callback) answers with the
// query info for the ad format and request, or fails without a context.

import android.content.Context;

import callbacks.LoadCallback;

public final class QueryInfoGenerator {
    public final Context context;
    public final int format;
    public final String request;

    public QueryInfoGenerator(Context context, int format, String request, Object extras) {
        this.context = context;
        this.format = format;
        this.request = request;
    }

    public void generate(LoadCallback callback) {
        if (context == null) {
            callback.onFailure("Internal Error, query info generator is null.");
            return;
        }
        callback.onSuccess("format=" + format + ";request=" + request + ";thread=" + Thread.currentThread().getName());
    }
}
