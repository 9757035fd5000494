package com.google.android.gms.internal.measurement;

// Stand-in for the measurement SDK's bundle receiver (the wrapper's callback that a result bundle
// is handed to).

import android.os.Bundle;
import android.os.RemoteException;

public interface BundleReceiver {
    void onResult(Bundle bundle) throws RemoteException;
}
