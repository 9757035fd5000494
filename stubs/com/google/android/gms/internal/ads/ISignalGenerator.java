package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's signal generator binder interface (the object its creator makes).

import android.os.IInterface;

public interface ISignalGenerator extends IInterface {
}
