package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's signal-generator creator binder interface.

import android.os.RemoteException;
import android.os.IInterface;

import wrapper.ObjectWrapper;

public interface ISignalGeneratorCreator extends IInterface {
    ISignalGenerator create(ObjectWrapper context, IAdapterCreator adapterCreator) throws RemoteException;
}
