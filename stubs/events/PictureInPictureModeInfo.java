package events;

// Stand-in for androidx.core's PictureInPictureModeChangedInfo (core 1.9+; the build pins core 1.6.0).

public final class PictureInPictureModeInfo {
    public final boolean state;

    public PictureInPictureModeInfo(boolean isInPictureInPictureMode) {
        this.state = isInPictureInPictureMode;
    }
}
