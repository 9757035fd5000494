package nativeads;

// Stand-in for the Audience Network mediation adapter's native ad, which reports video events to
// the mediation callback in playbackListener.

import video.PlaybackListener;

public class AdContainer {
    public PlaybackListener playbackListener;
}
