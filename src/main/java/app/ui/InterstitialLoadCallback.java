/*
 * Receives an interstitial ad load outcome through a shared Ref holder: a loaded ad is logged and
 * stored both there and in MainActivity.interstitialAd, while a failure logs the error message and
 * clears only the holder.
 */
package app.ui;

import common.LoadCallback;
import common.LoadError;

import android.util.Log;

import com.obmeno.senegalnews.MainActivity;
import com.google.android.gms.internal.ads.InterstitialAd;

import kotlin.jvm.internal.Ref;

public final class InterstitialLoadCallback extends LoadCallback {
    public final Ref.ObjectRef holder;

    public InterstitialLoadCallback(Ref.ObjectRef holder) {
        this.holder = holder;
    }

    @Override // LoadCallback
    public final void onAdFailedToLoad(LoadError error) {
        Log.d("Admob", error.message);
        this.holder.element = null;
    }

    @Override // LoadCallback
    public final void onAdLoaded(Object obj) {
        InterstitialAd ad = (InterstitialAd) obj;
        Log.d("Admob", "Ad was loaded.");
        this.holder.element = ad;
        MainActivity.interstitialAd = ad;
    }
}
