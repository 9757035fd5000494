package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's cache read result.

public final class CacheReadResult {
    public final CacheContentStream stream;
    public final boolean isOffline;
    public final boolean isVideoSafeForAutoplay;
    public final long videoLengthMillis;
    public final boolean isMultiPart;

    public CacheReadResult(CacheContentStream stream, boolean isOffline, boolean isVideoSafeForAutoplay, long videoLengthMillis, boolean isMultiPart) {
        this.stream = stream;
        this.isOffline = isOffline;
        this.isVideoSafeForAutoplay = isVideoSafeForAutoplay;
        this.videoLengthMillis = videoLengthMillis;
        this.isMultiPart = isMultiPart;
    }
}
