package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's binder proxy base (BaseProxy): holds the remote
// IBinder (c) and the interface descriptor (d) and really transacts over the binder.

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    public final IBinder c;
    public final String d;

    /** The trailing int is the merged-class kind id; it is not used. */
    public BaseProxy(IBinder remote, String descriptor, int kind) {
        this.c = remote;
        this.d = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return c;
    }

    /** A parcel holding the interface token. */
    public final Parcel s() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(d);
        return data;
    }

    /** Same as s(). */
    public final Parcel C() {
        return s();
    }

    /** Transacts and returns the reply, after reading the remote exception if any. */
    public final Parcel O0(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            c.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Same as O0. */
    public final Parcel G2(Parcel data, int code) throws RemoteException {
        return O0(data, code);
    }

    /**
     * Sends the call one-way (the binder's one-way flag): no reply parcel, nothing is read back.
     * A RemoteException of the transact is rethrown as a RuntimeException.
     */
    public final void F2(Parcel data, int code) {
        try {
            c.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }

    /** Transacts without a result. */
    public final void m3(Parcel data, int code) throws RemoteException {
        O0(data, code).recycle();
    }
}
