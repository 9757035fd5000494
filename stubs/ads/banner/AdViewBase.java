package ads.banner;

// Stand-in for the Google Mobile Ads SDK's banner view base. loadAd loads without network and,
// on the main thread, shows a plain banner of the set size.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.thread.AdLog;
import common.Request;

public class AdViewBase extends FrameLayout {
    public AdSizes adSize;
    public String adUnitId;

    public AdViewBase(Context context) {
        super(context);
    }

    public void setAdSize(AdSizes size) {
        this.adSize = size;
    }

    public void setAdUnitId(String unitId) {
        this.adUnitId = unitId;
    }

    /**
     * Ignores the request and fetches nothing, unlike the SDK, which loads a real ad.
     */
    public void loadAd(Request request) {
        AdLog.info("Loading banner ad " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            float density = getResources().getDisplayMetrics().density;
            TextView banner = new TextView(getContext());
            banner.setText("Test Ad");
            removeAllViews();
            addView(banner, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
        });
    }
}
