package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's event reporter: it keeps the base parameters of its
// pings and records each ping it sends, a map of parameter names to values.

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventReporter {
    public final Map<String, String> baseParams = new LinkedHashMap<>();
    public final List<Map<String, String>> sent = new ArrayList<>();

    public synchronized void send(Map<String, String> ping) {
        Map<String, String> all = new LinkedHashMap<>(baseParams);
        all.putAll(ping);
        sent.add(all);
    }
}
