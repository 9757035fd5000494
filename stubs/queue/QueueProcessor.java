package queue;

// Stand-in for a Google Mobile Ads SDK internal that files one entry into queues: process adds
// the entry to the queue and notes the queue's tag on the entry.

import com.google.android.gms.internal.ads.QueueEntry;

import java.util.ArrayDeque;

public final class QueueProcessor {
    public void process(QueueEntry entry, ArrayDeque queue, String tag) {
        queue.add(entry);
        entry.route.add(tag);
    }
}
