package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's offline utils binder interface (the object its creator makes).

import android.os.IInterface;

public interface IOfflineUtils extends IInterface {
}
