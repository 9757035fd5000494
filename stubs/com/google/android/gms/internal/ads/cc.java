package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's offline-utils creator binder interface.

import android.os.RemoteException;
import android.os.IInterface;

import wrapper.ObjectWrapper;

public interface cc extends IInterface {
    Yb M3(ObjectWrapper context, Za adapterCreator) throws RemoteException;
}
