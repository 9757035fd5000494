package com.google.android.gms.internal.ads;

// Stand-in for an entry of a Google Mobile Ads SDK internal queue; route lists the queues it
// went to, by tag.

import java.util.ArrayList;
import java.util.List;

public final class QueueEntry {
    public final String name;
    public final List<String> route = new ArrayList<>();

    public QueueEntry(String name) {
        this.name = name;
    }
}
