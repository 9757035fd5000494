package app.measurement;

// Stand-in for the measurement service's call handler: its calls go to the service core.

public final class EventCallback {
    public final EventManager manager;

    public EventCallback(EventManager manager) {
        this.manager = manager;
    }
}
