package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's URL pinger: keeps the pinged URLs (no network).

import java.util.ArrayList;
import java.util.List;

public final class UrlPinger {
    public final List<String> pinged = new ArrayList<>();

    public synchronized void ping(String url, Object extras) {
        pinged.add(url);
    }
}
