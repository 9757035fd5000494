package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's attribution-reporting helper: its context (a) and the
// sampled (h) and unsampled (i) reporters it creates when needed.

import android.content.Context;

public final class Bg {
    public final Context a;
    public sc h;
    public sc i;

    public Bg(Context a) {
        this.a = a;
    }
}
