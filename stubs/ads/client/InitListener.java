package ads.client;

// Stand-in for the Google Mobile Ads SDK's listener that the service calls when initialisation is
// done (kind 0: the settings manager's own): marks the manager initialised and reports to the
// queued listeners on the main thread.

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public final class InitListener {
    public final MobileAdsSettingManager manager;
    public final int kind;

    public InitListener(MobileAdsSettingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void onInitialized(Map<String, String> status) {
        synchronized (manager.lock) {
            manager.status = status;
            manager.initializing = false;
            manager.initialized = true;
        }
        new Handler(Looper.getMainLooper()).post(manager::reportInitialized);
    }
}
