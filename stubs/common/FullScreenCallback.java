package common;

// Stand-in for the Google Mobile Ads SDK's full-screen content callback of interstitial and
// app-open ads.

public abstract class FullScreenCallback {
    public abstract void onAdShowed();

    public abstract void onAdDismissed();
}
