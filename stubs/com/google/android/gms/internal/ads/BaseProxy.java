package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's binder proxy base (BaseProxy): holds the remote
// IBinder and the interface descriptor and really transacts over the binder.

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    /** The trailing int is the merged-class kind id; it is not used. */
    public BaseProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel holding the interface token. */
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Transacts and returns the reply, after reading the remote exception if any. */
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Sends the call one-way (the binder's one-way flag): no reply parcel, nothing is read back.
     * A RemoteException of the transact is rethrown as a RuntimeException.
     */
    public final void transactOneway(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }

    /** Transacts without a result. */
    public final void transactIgnoringReply(Parcel data, int code) throws RemoteException {
        transact(data, code).recycle();
    }
}
