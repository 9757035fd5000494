/*
 * Runnable that applies a payload transition on a MeasurementCore. It enters the current payload,
 * flushes time unless a flag says to skip it, logs the payload, and finishes the transition from
 * the previous payload, in that order.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.FeatureFlags;

public final class DelayedEventTask implements Runnable {

    public final Payload current;

    public final long flushTime;

    public final long eventTime;

    public final boolean forceUpdate;

    public final Payload previous;

    public final MeasurementCore core;

    public DelayedEventTask(MeasurementCore core, Payload current, long flushTime, long eventTime, boolean forceUpdate, Payload previous) {
        this.current = current;
        this.flushTime = flushTime;
        this.eventTime = eventTime;
        this.forceUpdate = forceUpdate;
        this.previous = previous;
        this.core = core;
    }

    @Override
    public final void run() {
        MeasurementCore measurementCore = this.core;
        Payload payload = this.current;
        measurementCore.enterPayload(payload);
        FeatureFlags.get();
        // The time flush runs only when the skipTimeFlush setting is off.
        if (!measurementCore.config.settings.isEnabled(null, FlagRegistry.skipTimeFlush)) {
            measurementCore.flushTime(this.flushTime, false);
        }
        // Unlike DispatchTask, logging here passes true and uses eventTime rather than flushTime.
        MeasurementCore.logPayload(this.core, this.current, this.eventTime, true, this.forceUpdate);
        MeasurementCore.finishTransition(measurementCore, payload, this.previous);
    }
}
