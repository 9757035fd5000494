package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's offline-utils creator binder interface.

import android.os.RemoteException;
import android.os.IInterface;

import wrapper.ObjectWrapper;

public interface IOfflineUtilsCreator extends IInterface {
    IOfflineUtils create(ObjectWrapper context, IAdapterCreator adapterCreator) throws RemoteException;
}
