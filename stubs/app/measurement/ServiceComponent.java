package app.measurement;

// Stand-in for the measurement SDK's base component: every component belongs to one measurement
// runtime (config), is initialised by it, and runs its work on the worker thread. The first
// commit also calls this role AbstractHandler, ScopedComponent and core.ComponentBase.

import threading.ThreadChecks;

public abstract class ServiceComponent {
    public final MeasurementConfig config;

    private volatile boolean initialized;

    public ServiceComponent(MeasurementConfig config) {
        this.config = config;
    }

    /** Whether the component has start-up work of its own. */
    public abstract boolean hasInitializer();

    public final void initialize() {
        initialized = true;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void checkOnWorkerThread() {
        if (ThreadChecks.isMainThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
