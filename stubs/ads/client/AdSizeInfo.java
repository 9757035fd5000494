package ads.client;

// Stand-in for the Google Mobile Ads SDK's ad size parcel, passed through to the ad-manager
// creators.

public final class AdSizeInfo {
}
