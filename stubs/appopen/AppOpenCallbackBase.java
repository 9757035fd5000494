package appopen;

// Stand-in for the Google Mobile Ads SDK's app-open ad load callback; the loaded ad is an AppOpenAd.

import common.LoadCallback;

public abstract class AppOpenCallbackBase extends LoadCallback {
}
