/*
 * Builds an app-open ad manager in one of three ways set by ClientObjectFactory. The placeholder
 * path reports a fallback labelled "app_open" and returns a NoOpAdManager. The remote path asks
 * RemoteClientApi, passing the context inside an ObjectWrapper. The local path uses the owner's
 * localCreator. Every input is captured in final fields when the object is built.
 */
package ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.IAdapterCreator;

import wrapper.ObjectWrapper;

public final class AppOpenCreator extends ClientObjectFactory {

    public final ClientFactory owner;
    public final IAdapterCreator params;
    public final String adUnitId;
    public final AdSizeInfo creatorTypes;
    public final Context context;

    public AppOpenCreator(ClientFactory owner, Context context, AdSizeInfo creatorTypes, String adUnitId, AdapterCreator params) {
        this.context = context;
        this.creatorTypes = creatorTypes;
        this.adUnitId = adUnitId;
        this.params = params;
        this.owner = owner;
    }

    @Override
    public final Object createPlaceholder() {
        ClientFactory.reportFallback(this.context, "app_open");

        return new NoOpAdManager();
    }

    @Override
    public final Object createRemote(RemoteClientApi api) {
        return api.createAppOpenAdManager(new ObjectWrapper(this.context),this.creatorTypes,this.adUnitId,this.params,241806000);
    }

    @Override
    public final Object createLocal() {
        // localCreator is cast to AdManagerCreator. The constant 4 is the only argument that
        // differs from the banner (1), interstitial (2) and search (3) creators.
        return ((AdManagerCreator)this.owner.localCreator).createAdManager(this.context,this.creatorTypes,this.adUnitId,this.params,4);
    }
}
