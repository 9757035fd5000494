package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's attribution-reporting helper: its context (a) and the
// sampled (h) and unsampled (i) reporters it creates when needed.

import android.content.Context;

public final class AttributionHelper {
    public final Context a;
    public ExceptionReporter h;
    public ExceptionReporter i;

    public AttributionHelper(Context a) {
        this.a = a;
    }
}
