package app.measurement;

// Stand-in for the measurement SDK's screen-view dispatcher: records each dispatched screen
// change with its previous screen and time, and marks the current record processed.

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class EventDispatcher extends ServiceComponent {
    public final List<String> dispatched = new ArrayList<>();

    public EventDispatcher(MeasurementConfig config) {
        super(config);
    }

    @Override
    public boolean hasInitializer() {
        return false;
    }

    public void dispatch(EventRecord current, EventRecord previous, long time, boolean force, Bundle extras) {
        current.processed = true;
        dispatched.add((previous == null ? null : previous.name) + " -> " + current.name + " at " + time + (force ? " forced" : ""));
    }
}
