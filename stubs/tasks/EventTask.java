package tasks;

// Stand-in for the Google Mobile Ads SDK's event task: kind 10 sends one ad event ping ("action"
// set to the event category, then each parameter pair) through the reporter.

import android.util.Pair;

import com.google.android.gms.internal.ads.EventReporter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventTask implements Runnable {
    private final int kind;
    private final EventReporter reporter;
    private final String category;
    private final Pair[] params;

    public EventTask(int kind, EventReporter reporter, String category, Pair[] params, boolean unused) {
        this.kind = kind;
        this.reporter = reporter;
        this.category = category;
        this.params = params;
    }

    @Override
    public void run() {
        if (kind != 10) {
            throw new IllegalStateException("Unknown event task kind " + kind);
        }
        Map<String, String> ping = new LinkedHashMap<>();
        ping.put("action", category);
        for (Pair pair : params) {
            ping.put((String) pair.first, (String) pair.second);
        }
        reporter.send(ping);
    }
}
