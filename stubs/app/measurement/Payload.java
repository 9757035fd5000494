package app.measurement;

// Stand-in for the measurement SDK's screen value passed between screen transitions.

public final class Payload {
    public final String screenName;

    public Payload(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public String toString() {
        return screenName;
    }
}
