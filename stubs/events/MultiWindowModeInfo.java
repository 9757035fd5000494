package events;

// Stand-in for androidx.core's MultiWindowModeChangedInfo (core 1.9+; the build pins core 1.6.0).

public final class MultiWindowModeInfo {
    public final boolean state;

    public MultiWindowModeInfo(boolean isInMultiWindowMode) {
        this.state = isInMultiWindowMode;
    }
}
