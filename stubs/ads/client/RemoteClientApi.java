package ads.client;

// Stand-in for the Google Mobile Ads SDK's client API (the dynamite module's entry): makes the
// SDK's objects for a context wrapper and the client version.

import com.google.android.gms.internal.ads.IAdapterCreator;

import wrapper.ObjectWrapper;

public interface RemoteClientApi {
    Object createBannerAdManager(ObjectWrapper context, AdSizeInfo size, String adUnitId, IAdapterCreator adapterCreator, int version);

    Object createInterstitialAdManager(ObjectWrapper context, AdSizeInfo size, String adUnitId, IAdapterCreator adapterCreator, int version);

    Object createAppOpenAdManager(ObjectWrapper context, AdSizeInfo size, String adUnitId, IAdapterCreator adapterCreator, int version);

    Object createSearchAdManager(ObjectWrapper context, AdSizeInfo size, String adUnitId, int version);

    Object createOfflineUtils(ObjectWrapper context, IAdapterCreator adapterCreator, int version);

    Object createSignalGenerator(ObjectWrapper context, IAdapterCreator adapterCreator, int version);
}
