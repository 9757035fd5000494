package callbacks;

// Stand-in for a Google Mobile Ads SDK internal that holds a callback; BackgroundTask case 8 only
// requires it to be present.

public final class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
