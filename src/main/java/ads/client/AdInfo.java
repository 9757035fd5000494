/*
 * Binder interface giving a name, whose lookup can throw RemoteException, and a plain label.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdInfo extends IInterface {
    String getName() throws RemoteException;

    String getLabel();
}
