package ads.client;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.Nd;
import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.R5;
import com.google.android.gms.internal.ads.Xa;
import com.google.android.gms.internal.ads.Yb;
import com.google.android.gms.internal.ads.Za;
import com.google.android.gms.internal.ads.cc;

import static ads.client.AdManagerCreationTest.api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wrapper.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class DynamiteProvidersTest {
    static final Generator GENERATOR = new Generator();
    static final Yb UTILS = () -> null;

    static final class Generator extends Binder implements Md {
        Generator() { attachInterface(this, Nd.RESULT); }
        public IBinder asBinder() { return this; }
    }

    public static class RemoteSignalCreator extends Binder {
        final R5 creator = new R5("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator") {
            public boolean T3(int code, Parcel data, Parcel reply) {
                reply.writeNoException();
                reply.writeStrongBinder(GENERATOR);
                return code == 1;
            }
        };

        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return creator.transact(code, data, reply, flags);
        }
    }

    public static class LocalSignalCreator extends R5 implements Pd {
        public LocalSignalCreator() { super("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator"); }
        public Md M3(ObjectWrapper context, Za adapters) { return GENERATOR; }
        public boolean T3(int code, Parcel data, Parcel reply) { return false; }
    }

    public static class OfflineCreator extends R5 implements cc {
        public OfflineCreator() { super("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator"); }
        public Yb M3(ObjectWrapper context, Za adapters) { return UTILS; }
        public boolean T3(int code, Parcel data, Parcel reply) { return false; }
    }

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
        Xa a = new Xa();
        assertEquals("createSignalGenerator:241806000", new SignalGeneratorProvider(app, a).create(api(false)));
        assertEquals("createOfflineUtils:241806000", new OfflineUtilsProvider(app, a).create(api(false)));

        assertSame(GENERATOR, new SignalGeneratorProvider(withModule(RemoteSignalCreator.class), a).create(null));
        assertSame(GENERATOR, new SignalGeneratorProvider(withModule(LocalSignalCreator.class), a).create(null));
        assertSame(UTILS, new OfflineUtilsProvider(withModule(OfflineCreator.class), a).create(api(true)));

        assertNull(new SignalGeneratorProvider(app, a).create(api(true)));
        assertNull(new OfflineUtilsProvider(withModule(Object.class), a).create(null));
    }
}
