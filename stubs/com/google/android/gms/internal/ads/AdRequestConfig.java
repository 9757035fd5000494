package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's ad request configuration: r marks a request made for
// a signal, d is the internal ad request it carries.

import ads.client.AdRequestInfo;

public class AdRequestConfig {
    public boolean r;
    public AdRequestInfo d;

    public AdRequestConfig(boolean r, AdRequestInfo d) {
        this.r = r;
        this.d = d;
    }
}
