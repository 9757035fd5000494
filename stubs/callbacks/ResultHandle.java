package callbacks;

// Stand-in for the unidentified result receiver that SdkCompat's abstract onResult takes.

public interface ResultHandle {
}
