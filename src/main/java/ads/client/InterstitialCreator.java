/*
 * Builds an interstitial ad manager in one of three ways. The placeholder path reports a fallback
 * labelled "interstitial" and hands back a NoOpAdManager. The remote path calls
 * createInterstitialAdManager with the context in an ObjectWrapper. The local path calls the
 * owner's localCreator. All five inputs are fixed at construction.
 */
package ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.IAdapterCreator;

import wrapper.ObjectWrapper;

public final class InterstitialCreator extends ClientObjectFactory {

    public final ClientFactory owner;
    public final IAdapterCreator params;
    public final String adUnitId;
    public final AdSizeInfo creatorTypes;
    public final Context context;

    public InterstitialCreator(ClientFactory owner, Context context, AdSizeInfo creatorTypes, String adUnitId, AdapterCreator params) {
        this.context = context;
        this.creatorTypes = creatorTypes;
        this.adUnitId = adUnitId;
        this.params = params;
        this.owner = owner;
    }

    @Override
    public final Object createPlaceholder() {
        ClientFactory.reportFallback(this.context, "interstitial");

        return new NoOpAdManager();
    }

    @Override
    public final Object createRemote(RemoteClientApi api) {
        return api.createInterstitialAdManager(new ObjectWrapper(this.context),this.creatorTypes,this.adUnitId,this.params,241806000);
    }

    @Override
    public final Object createLocal() {
        // The constant 2 here is what separates this request from the banner, search and app-open
        // calls to the same createAdManager method.
        return ((AdManagerCreator)this.owner.localCreator).createAdManager(this.context,this.creatorTypes,this.adUnitId,this.params,2);
    }
}
