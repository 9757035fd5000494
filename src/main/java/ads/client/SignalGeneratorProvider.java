package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ISignalGenerator;
import com.google.android.gms.internal.ads.SignalGeneratorCreatorProxy;
import com.google.android.gms.internal.ads.SignalGeneratorCreatorStub;
import com.google.android.gms.internal.ads.ISignalGeneratorCreator;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.IAdapterCreator;

import dynamite.ModuleLoader;
import util.RemoteLoadException;
import wrapper.ObjectWrapper;

/**
 * Builds a signal generator either through the remote client API or by loading the dynamite
 * creator module; there is no placeholder, so callers must handle null.
 */
public final class SignalGeneratorProvider extends ClientObjectFactory {

    public final IAdapterCreator params;
    public final Context context;


    public SignalGeneratorProvider(Context context, AdapterCreator params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public final Object createPlaceholder() {
        return null;
    }

    @Override
    public final Object createRemote(RemoteClientApi api) {
        // The trailing integer is passed unchanged as the client version to the remote factory.
        return api.createSignalGenerator(new ObjectWrapper(this.context),this.params,241806000);
    }

    @Override
    public final Object createLocal() {
        ObjectWrapper start = new ObjectWrapper(this.context);
        ISignalGenerator signalGenerator;

        try {
            ISignalGeneratorCreator creators;
            // Any failure while loading the module is reported as a load failure and yields null.
            try {
                // Instantiation returns null when the module has no such class; that case leaves
                // creators null and is caught below.
                IBinder binder = ModuleLoader.forContext(this.context).instantiate("com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl");
                int i = SignalGeneratorCreatorStub.b;

                if(binder == null) {
                    creators = null;
                } else {
                    IInterface queryInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
                    // A binder living in the same process hands back its local interface directly;
                    // otherwise calls go through a SignalGeneratorCreatorProxy.
                    creators = queryInterface instanceof ISignalGeneratorCreator ? (ISignalGeneratorCreator) queryInterface : new SignalGeneratorCreatorProxy(binder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator", 0);
                }
            } catch (Exception exception) {
                throw new RemoteLoadException(exception);
            }

            // Works on the local interface and the proxy alike; a null creators throws
            // NullPointerException, which the catch below turns into a null result.
            signalGenerator = creators.create(start, this.params);
        } catch (RemoteLoadException | RemoteException | NullPointerException exception) {
            signalGenerator = null;
        }

        return signalGenerator;
    }
}
