package app.measurement;

// Stand-in for the measurement SDK's logger: warnings and errors go to android.util.Log under "FA".

import android.util.Log;

public final class MeasurementLog {
    public final Channel warnings = new Channel(Log.WARN);
    public final Channel errors = new Channel(Log.ERROR);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }
}
