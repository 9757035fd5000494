package common;

// Stand-in for the Google Mobile Ads SDK's ad load callback: onAdLoaded gets the loaded ad.

public abstract class LoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadError error);
}
