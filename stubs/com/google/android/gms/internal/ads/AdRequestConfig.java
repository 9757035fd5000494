package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's ad request configuration: forSignal marks a request made
// for a signal, request is the internal ad request it carries.

import ads.client.AdRequestInfo;

public class AdRequestConfig {
    public boolean forSignal;
    public AdRequestInfo request;

    public AdRequestConfig(boolean forSignal, AdRequestInfo request) {
        this.forSignal = forSignal;
        this.request = request;
    }
}
