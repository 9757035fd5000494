/*
 * Tests the fallback order of the two providers. The remote API is tried first. When it is null or
 * throws, a creator class is loaded through the context's class loader, reached either as a remote
 * binder or as a local stub. When neither works, the result is null. withModule fakes the module
 * by redirecting class loads to a chosen class. GENERATOR and UTILS are fixed objects, so results
 * can be checked by identity with assertSame.
 */
package ads.client;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.internal.ads.ISignalGenerator;
import com.google.android.gms.internal.ads.SignalGeneratorCreatorProxy;
import com.google.android.gms.internal.ads.ISignalGeneratorCreator;
import com.google.android.gms.internal.ads.BaseStub;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.IOfflineUtils;
import com.google.android.gms.internal.ads.IAdapterCreator;
import com.google.android.gms.internal.ads.IOfflineUtilsCreator;

import static ads.client.AdManagerCreationTest.api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wrapper.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class DynamiteProvidersTest {
    static final Generator GENERATOR = new Generator();
    static final IOfflineUtils UTILS = () -> null;

    static final class Generator extends Binder implements ISignalGenerator {
        /**
         * Attaching itself under SignalGeneratorCreatorProxy.RESULT makes a local lookup of that
         * descriptor return this object, so the binder path can yield GENERATOR itself rather than
         * a wrapper.
         */
        Generator() { attachInterface(this, SignalGeneratorCreatorProxy.RESULT); }
        public IBinder asBinder() { return this; }
    }

    public static class RemoteSignalCreator extends Binder {
        /**
         * Every transaction gets the same reply: no exception, then the GENERATOR binder. Only
         * code 1 is reported as handled.
         */
        final BaseStub creator = new BaseStub("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator") {
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
                reply.writeNoException();
                reply.writeStrongBinder(GENERATOR);
                return code == 1;
            }
        };

        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Raw transactions are delegated to the stub, so the provider sees a plain Binder that
            // is not itself an ISignalGeneratorCreator.
            return creator.transact(code, data, reply, flags);
        }
    }

    public static class LocalSignalCreator extends BaseStub implements ISignalGeneratorCreator {
        public LocalSignalCreator() { super("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator"); }
        public ISignalGenerator create(ObjectWrapper context, IAdapterCreator adapters) { return GENERATOR; }
        /**
         * Always false; this form is reached through create on the object itself.
         */
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply) { return false; }
    }

    public static class OfflineCreator extends BaseStub implements IOfflineUtilsCreator {
        public OfflineCreator() { super("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator"); }
        public IOfflineUtils create(ObjectWrapper context, IAdapterCreator adapters) { return UTILS; }
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply) { return false; }
    }

    /**
     * Returns a context whose class loader hands back creator for any class name starting with the
     * module prefix and loads every other name normally.
     */
    static Context withModule(Class<?> creator) {
        ClassLoader module = new ClassLoader(DynamiteProvidersTest.class.getClassLoader()) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                return name.startsWith("com.google.android.gms.ads.Dynamite") ? creator : super.loadClass(name, resolve);
            }
        };
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            public ClassLoader getClassLoader() { return module; }
        };
    }

    @Test
    public void providersUseRemoteApiThenModuleCreatorElseNull() {
        Context app = RuntimeEnvironment.getApplication();
        AdapterCreator a = new AdapterCreator();
        // A working remote API wins, and the proxy echoes the method name and the last argument.
        assertEquals("createSignalGenerator:241806000", new SignalGeneratorProvider(app, a).create(api(false)));
        assertEquals("createOfflineUtils:241806000", new OfflineUtilsProvider(app, a).create(api(false)));

        // With no API the module class is used, and both the binder form and the local-stub form
        // must produce GENERATOR.
        assertSame(GENERATOR, new SignalGeneratorProvider(withModule(RemoteSignalCreator.class), a).create(null));
        assertSame(GENERATOR, new SignalGeneratorProvider(withModule(LocalSignalCreator.class), a).create(null));
        // A failing API also falls back to the module.
        assertSame(UTILS, new OfflineUtilsProvider(withModule(OfflineCreator.class), a).create(api(true)));

        // The app's own class loader has no module class, so a failing API leaves null.
        assertNull(new SignalGeneratorProvider(app, a).create(api(true)));
        // A module class that is neither kind of creator also gives null.
        assertNull(new OfflineUtilsProvider(withModule(Object.class), a).create(null));
    }
}
