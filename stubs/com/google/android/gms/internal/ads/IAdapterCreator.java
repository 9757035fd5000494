package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's adapter-creator binder interface.

import android.os.IInterface;

public interface IAdapterCreator extends IInterface {
}
