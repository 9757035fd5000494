package appopen;

// Stand-in for the Google Mobile Ads SDK's app-open ad load callback; the loaded ad is a AppOpenAd.

import common.LoadCallback;

public abstract class AppOpenCallbackBase extends LoadCallback {
}
