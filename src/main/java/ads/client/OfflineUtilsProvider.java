/*
 * Produces an offline-utilities object through ClientObjectFactory. Unlike the ad manager
 * creators, its placeholder is null. The remote path asks RemoteClientApi. The local path
 * instantiates a named creator through ModuleLoader, adapts the returned binder to
 * IOfflineUtilsCreator, and calls create with the wrapped context and the params. Load errors,
 * RemoteException and a missing binder all end in a null result instead of an exception.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.IOfflineUtils;
import com.google.android.gms.internal.ads.IAdapterCreator;
import com.google.android.gms.internal.ads.OfflineUtilsCreatorProxy;
import com.google.android.gms.internal.ads.OfflineUtilsCreatorStub;
import com.google.android.gms.internal.ads.IOfflineUtilsCreator;

import dynamite.ModuleLoader;
import util.RemoteLoadException;
import wrapper.ObjectWrapper;

public final class OfflineUtilsProvider extends ClientObjectFactory {


    public final IAdapterCreator params;
    public final Context context;

    public OfflineUtilsProvider(Context context, AdapterCreator params) {
        this.context = context;
        this.params = params;
    }

    /**
     * There is no placeholder object for this type, so callers of this method must handle a null
     * result.
     */
    @Override
    public final Object createPlaceholder() {
        return null;
    }

    @Override
    public final Object createRemote(RemoteClientApi api) {
        return api.createOfflineUtils(new ObjectWrapper(this.context),this.params,241806000);
    }

    @Override
    public final Object createLocal() {
        ObjectWrapper start = new ObjectWrapper(this.context);
        IOfflineUtils signalGenerator;

        try {
            IOfflineUtilsCreator creators;
            // Any failure while loading the module is reported as a load failure and yields null.
            try {

                IBinder binder = ModuleLoader.forContext(this.context).instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
                int i = OfflineUtilsCreatorStub.b;

                // A missing binder is not raised here: creators stays null, the create call then
                // throws NullPointerException, and the outer catch maps that to null.
                if(binder == null) {
                    creators = null;
                } else {
                    IInterface queryInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                    // Uses the in-process implementation when present, otherwise wraps the binder
                    // in an OfflineUtilsCreatorProxy.
                    creators = queryInterface instanceof IOfflineUtilsCreator ? (IOfflineUtilsCreator) queryInterface : new OfflineUtilsCreatorProxy(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
                }
            } catch (Exception exception) {
                throw new RemoteLoadException(exception);
            }

            // A RemoteException from create is caught below too, so callers see null instead of an
            // error.
            signalGenerator = creators.create(start, this.params);
        } catch (RemoteLoadException | RemoteException | NullPointerException exception) {
            signalGenerator = null;
        }

        return signalGenerator;
    }
}
