package ads;

// Stand-in for the Google Mobile Ads SDK's native-ad-loaded listener.

import com.google.android.gms.internal.ads.NativeAd;

public interface AdLoadedListener {
    void onAdLoaded(NativeAd ad);
}
