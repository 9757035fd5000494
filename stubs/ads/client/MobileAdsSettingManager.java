package ads.client;

// Stand-in for the Google Mobile Ads SDK's settings manager behind MobileAds.initialize: one per
// process, holding the queued listeners and the (local, offline) settings service.

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.IAdapterCreator;

import app.thread.AdLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitCompleteListener> listeners = new ArrayList<>();
    public IMobileAdsService service;
    Map<String, String> status;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public void ensureService(Context context) {
        if (service == null) {
            service = new LocalService();
        }
    }

    public void initialize(Context context) {
        try {
            service.initialize();
        } catch (RemoteException e) {
            AdLog.warn("MobileAdsSettingManager initialization failed", e);
        }
    }

    /** Reports the finished initialisation to every queued listener, once each. */
    public void reportInitialized() {
        ArrayList<InitCompleteListener> queued;
        synchronized (lock) {
            queued = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitCompleteListener listener : queued) {
            listener.onInitializationComplete(status);
        }
    }

    private static final class LocalService implements IMobileAdsService {
        private InitListener initListener;
        private IAdapterCreator adapterCreator;

        @Override
        public void setInitListener(InitListener listener) {
            initListener = listener;
        }

        @Override
        public void setAdapterCreator(IAdapterCreator creator) {
            adapterCreator = creator;
        }

        @Override
        public void initialize() {
            // No mediation adapters are bundled: only the SDK itself reports ready.
            if (initListener != null) {
                initListener.onInitialized(Collections.singletonMap("com.google.android.gms.ads.MobileAds", "READY"));
            }
        }
    }
}
