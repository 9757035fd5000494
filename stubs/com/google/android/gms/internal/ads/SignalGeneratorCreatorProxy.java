package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's signal-generator creator binder proxy: call 1 sends the context
// wrapper and the adapter creator and answers the binder of the new signal generator.

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public final class SignalGeneratorCreatorProxy extends BaseProxy implements ISignalGeneratorCreator {
    public static final String RESULT = "com.google.android.gms.ads.internal.signals.ISignalGenerator";

    public SignalGeneratorCreatorProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    @Override
    public ISignalGenerator create(ObjectWrapper context, IAdapterCreator adapterCreator) throws RemoteException {
        Parcel data = obtainData();
        data.writeStrongBinder(context);
        data.writeStrongBinder(adapterCreator == null ? null : adapterCreator.asBinder());
        Parcel reply = transact(data, 1);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(RESULT);
        return local instanceof ISignalGenerator ? (ISignalGenerator) local : new Remote(binder);
    }

    /** Proxy of a signal generator living in another process. */
    static final class Remote extends BaseProxy implements ISignalGenerator {
        Remote(IBinder remote) {
            super(remote, RESULT, 0);
        }
    }
}
