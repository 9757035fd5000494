package ads.client;

// Stand-in for the Google Mobile Ads SDK's initialisation-complete listener; the status maps each
// adapter's name to its state.

import java.util.Map;

public interface InitCompleteListener {
    void onInitializationComplete(Map<String, String> status);
}
