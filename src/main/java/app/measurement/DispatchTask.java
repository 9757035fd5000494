/*
 * Runnable that carries one of two jobs, chosen by the constructor that built it: a payload
 * transition on a MeasurementCore, or dispatch of a pair of event records through an
 * EventDispatcher. The kind field picks the branch in run, where handler, current and previous are
 * cast back to the matching types.
 */
package app.measurement;

public final class DispatchTask implements Runnable {

    // 0: payload transition on a MeasurementCore, 1: record dispatch on an EventDispatcher
    public final int kind;

    public final Object current;

    public final Object previous;

    public final long timestamp;

    public final boolean forceUpdate;

    public final ServiceComponent handler;

    public DispatchTask(MeasurementCore handler, Payload current, long timestamp, boolean forceUpdate, Payload previous) {
        this.kind = 0;
        this.current = current;
        this.timestamp = timestamp;
        this.forceUpdate = forceUpdate;
        this.previous = previous;
        this.handler = handler;
    }

    public DispatchTask(EventDispatcher handler, EventRecord current, EventRecord previous, long timestamp, boolean forceUpdate) {
        this.kind = 1;
        this.current = current;
        this.previous = previous;
        this.timestamp = timestamp;
        this.forceUpdate = forceUpdate;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Any kind other than 0 is treated as dispatch. The casts rely on each constructor pairing
        // kind with the matching handler and record types.
        switch (kind) {
            case 0: {
                MeasurementCore core = (MeasurementCore) this.handler;
                Payload payload = (Payload) this.current;
                core.enterPayload(payload);
                // Unlike DelayedEventTask there is no time flush, and logging passes false.
                MeasurementCore.logPayload(core, payload, this.timestamp, false, this.forceUpdate);
                MeasurementCore.finishTransition(core, payload, (Payload) this.previous);
                return;
            }
            default:
                ((EventDispatcher) this.handler).dispatch((EventRecord) this.current, (EventRecord) this.previous, this.timestamp, this.forceUpdate, null);
                return;
        }
    }
}
