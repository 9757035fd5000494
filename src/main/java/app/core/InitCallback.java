package app.core;

import android.util.Log;

import ads.client.InitCompleteListener;

import java.util.Map;

/**
 * The app's listener for the end of ads initialisation: logs the adapters' status.
 */
public final class InitCallback implements InitCompleteListener {
    /**
     * Called when ads initialisation ends; the status map is only logged, never inspected.
     */
    @Override
    public final void onInitializationComplete(Map<String, String> status) {
        Log.d("App", "Ads initialized: " + status);
    }
}
