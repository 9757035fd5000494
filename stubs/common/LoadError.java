package common;

// Stand-in for the Google Mobile Ads SDK's ad load error.

public final class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
