package video;

// Stand-in for the Google Mobile Ads SDK's mediation native-ad callback (onVideoComplete).

public interface PlaybackListener {
    void notifyComplete();
}
