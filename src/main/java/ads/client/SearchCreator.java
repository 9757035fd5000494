/*
 * Builds a search ad manager much like the other ad manager creators, but without adapter params:
 * the remote call omits them and the local call passes null with the constant 3. The placeholder
 * path reports a "search" fallback and returns a NoOpAdManager.
 */
package ads.client;

import android.content.Context;

import wrapper.ObjectWrapper;

public final class SearchCreator extends ClientObjectFactory {

    public final ClientFactory owner;
    public final String adUnitId;
    public final AdSizeInfo creatorTypes;
    public final Context context;


    public SearchCreator(ClientFactory owner, Context context, AdSizeInfo creatorTypes, String adUnitId) {
        this.context = context;
        this.creatorTypes = creatorTypes;
        this.adUnitId = adUnitId;
        this.owner = owner;
    }

    @Override
    public final Object createPlaceholder() {
        ClientFactory.reportFallback(this.context, "search");

        return new NoOpAdManager();
    }

    @Override
    public final Object createRemote(RemoteClientApi api) {
        return api.createSearchAdManager(new ObjectWrapper(this.context),this.creatorTypes,this.adUnitId,241806000);
    }

    @Override
    public final Object createLocal() {
        // Null stands where the other creators pass their adapter params, since this class keeps
        // none.
        return ((AdManagerCreator)this.owner.localCreator).createAdManager(this.context,this.creatorTypes,this.adUnitId,null,3);
    }
}
