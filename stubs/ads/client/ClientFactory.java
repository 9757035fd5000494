package ads.client;

// Stand-in for the Google Mobile Ads SDK's client API broker: holds the local ad-manager creator
// and reports each fall back to a placeholder object.

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.thread.AdLog;

public final class ClientFactory {
    /** Fallback reports (action and flow), newest last; the SDK sends them as pings. */
    public static final List<Bundle> reports = new ArrayList<>();

    public final Object localCreator;

    public ClientFactory(Object localCreator) {
        this.localCreator = localCreator;
    }

    public static void reportFallback(Context context, String flow) {
        Bundle report = new Bundle();
        report.putString("action", "no_ads_fallback");
        report.putString("flow", flow);
        synchronized (reports) {
            reports.add(report);
        }
        AdLog.info("Ad manager fallback in flow " + flow + " for " + context.getPackageName());
    }
}
