package util;

// Stand-in for the Google Mobile Ads SDK's debug-event logging state (the current instance).

public final class JsonEventState {
    public static final JsonEventState current = new JsonEventState();
}
