package ads.client;

// Stand-in for the Google Mobile Ads SDK's local ad-manager creator; type is 1 banner,
// 2 interstitial, 3 search, 4 app open.

import android.content.Context;

import com.google.android.gms.internal.ads.IAdapterCreator;

public interface AdManagerCreator {
    Object createAdManager(Context context, AdSizeInfo size, String adUnitId, IAdapterCreator adapterCreator, int type);
}
