package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's attribution-reporting helper: its context and the
// sampled and unsampled reporters it creates when needed.

import android.content.Context;

public final class AttributionHelper {
    public final Context context;
    public ExceptionReporter sampledReporter;
    public ExceptionReporter unsampledReporter;

    public AttributionHelper(Context context) {
        this.context = context;
    }
}
