package app.measurement;

// Stand-in for the measurement SDK's screen-tracking component: the current screen, the flushed
// engagement time, the logged screen views and the finished transitions, in the order they
// happened (history).

import java.util.ArrayList;
import java.util.List;

public final class MeasurementCore extends ServiceComponent {
    public final List<String> history = new ArrayList<>();
    public Payload current;
    public long flushedTime;

    public MeasurementCore(MeasurementConfig config) {
        super(config);
    }

    @Override
    public boolean hasInitializer() {
        return false;
    }

    public void enterPayload(Payload payload) {
        current = payload;
        history.add("enter " + payload);
    }

    public void flushTime(long time, boolean force) {
        flushedTime = time;
        history.add("flush " + time);
    }

    public static void logPayload(MeasurementCore core, Payload payload, long time, boolean delayed, boolean force) {
        core.history.add("log " + payload + " at " + time + (delayed ? " delayed" : "") + (force ? " forced" : ""));
    }

    public static void finishTransition(MeasurementCore core, Payload payload, Payload previous) {
        core.history.add("finish " + previous + " -> " + payload);
    }
}
