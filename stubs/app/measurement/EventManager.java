package app.measurement;

// Stand-in for the measurement service's core: converts and stores logged events per app.

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventManager {
    private final EventConverter converter = new EventConverter();
    public final Map<String, List<EventParcel>> stored = new LinkedHashMap<>();

    public EventConverter eventConverter() {
        return converter;
    }

    public Clock clock() {
        return DefaultClock.getInstance();
    }

    public synchronized void logEvent(EventParcel event, String appId) {
        List<EventParcel> events = stored.get(appId);
        if (events == null) {
            events = new ArrayList<>();
            stored.put(appId, events);
        }
        events.add(event);
    }
}
