package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's offline-utils creator binder proxy: call 1 sends the context
// wrapper and the adapter creator and answers the binder of the new offline utils.

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public final class OfflineUtilsCreatorProxy extends BaseProxy implements IOfflineUtilsCreator {
    public static final String RESULT = "com.google.android.gms.ads.internal.offline.IOfflineUtils";

    public OfflineUtilsCreatorProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    @Override
    public IOfflineUtils create(ObjectWrapper context, IAdapterCreator adapterCreator) throws RemoteException {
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
        return local instanceof IOfflineUtils ? (IOfflineUtils) local : new Remote(binder);
    }

    /** Proxy of a offline utils living in another process. */
    static final class Remote extends BaseProxy implements IOfflineUtils {
        Remote(IBinder remote) {
            super(remote, RESULT, 0);
        }
    }
}
