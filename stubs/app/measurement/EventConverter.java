package app.measurement;

// Stand-in for the measurement SDK's event factory: an event parcel from a name and parameters;
// no event for an empty name.

import android.os.Bundle;

public final class EventConverter {
    public EventParcel createEvent(String name, Bundle params, String origin, long timestamp, boolean checkName) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        return new EventParcel(name, params == null ? new Bundle() : new Bundle(params), origin, timestamp);
    }
}
