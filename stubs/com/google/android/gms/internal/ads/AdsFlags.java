package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's flag table: each constant is a flag with a key and a
// default value; load(Context) points the flag reader (ads.client.AdsRegistry) at the app's stored
// flag values.

import android.content.Context;

import ads.client.AdsRegistry;

public final class AdsFlags {
    /** Initialise the SDK off the calling thread (when the static flag allows it too). */
    public static final AdsFlags initOffMainThread = new AdsFlags("init_off_main_thread", Boolean.TRUE);
    /** Load query info on the shared pool (when the static flag allows it too). */
    public static final AdsFlags queryInfoOnPool = new AdsFlags("query_info_on_pool", Boolean.TRUE);
    /** Report ad events. */
    public static final AdsFlags adEventsEnabled = new AdsFlags("ad_events_enabled", Boolean.FALSE);
    /** Report attribution-reporting failures through the refreshed reporter. */
    public static final AdsFlags attributionReportingRefresh = new AdsFlags("attribution_reporting_refresh", Boolean.FALSE);

    public final String key;
    public final Object defaultValue;

    public AdsFlags(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static void load(Context context) {
        AdsRegistry.instance.flags.load(context);
    }
}
