package util;

// Stand-in for the Google Mobile Ads SDK's exception for a failed dynamite creator load.

public final class RemoteLoadException extends Exception {
    public RemoteLoadException(Exception cause) {
        super(cause);
    }
}
