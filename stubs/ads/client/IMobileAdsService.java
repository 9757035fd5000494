package ads.client;

// Stand-in for the Google Mobile Ads SDK's settings-manager service interface.

import android.os.RemoteException;

import com.google.android.gms.internal.ads.IAdapterCreator;

public interface IMobileAdsService {
    void setInitListener(InitListener listener) throws RemoteException;

    void setAdapterCreator(IAdapterCreator creator) throws RemoteException;

    void initialize() throws RemoteException;
}
