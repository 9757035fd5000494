/*
 * Builds a banner ad manager from the context, size info, ad unit id and adapter params stored at
 * construction. The placeholder path reports a "banner" fallback and returns a NoOpAdManager. The
 * remote path goes through RemoteClientApi with the context wrapped in an ObjectWrapper. The local
 * path delegates to the owner's localCreator.
 */
package ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.IAdapterCreator;

import wrapper.ObjectWrapper;

public final class BannerCreator extends ClientObjectFactory {

    public final ClientFactory owner;
    public final IAdapterCreator params;
    public final String adUnitId;
    public final AdSizeInfo creatorTypes;
    public final Context context;

    public BannerCreator(ClientFactory owner, Context context, AdSizeInfo creatorTypes, String adUnitId, AdapterCreator params) {
        this.context = context;
        this.creatorTypes = creatorTypes;
        this.adUnitId = adUnitId;
        this.params = params;
        this.owner = owner;
    }

    @Override
    public final Object createPlaceholder() {
        ClientFactory.reportFallback(this.context, "banner");

        return new NoOpAdManager();
    }

    @Override
    public final Object createRemote(RemoteClientApi api) {
        return api.createBannerAdManager(new ObjectWrapper(this.context),this.creatorTypes,this.adUnitId,this.params,241806000);
    }

    @Override
    public final Object createLocal() {
        // Same local call as the other ad manager creators, told apart only by the constant 1; it
        // throws ClassCastException if localCreator is not an AdManagerCreator.
        return ((AdManagerCreator)this.owner.localCreator).createAdManager(this.context,this.creatorTypes,this.adUnitId,this.params,1);
    }
}
