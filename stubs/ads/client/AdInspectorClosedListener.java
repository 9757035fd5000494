package ads.client;

// Stand-in for the Google Mobile Ads SDK's ad-inspector-closed listener binder interface.

import android.os.IInterface;
import android.os.RemoteException;

public interface AdInspectorClosedListener extends IInterface {
    void onAdInspectorClosed(AdErrorInfo error) throws RemoteException;
}
