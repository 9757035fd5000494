/*
 * Receives the ad-inspector-closed callback from a binder and hands it to the subclass's
 * onAdInspectorClosed. Only transaction code 1 is handled: the nullable AdErrorInfo is read, the
 * parcel is checked, and the callback runs. Any other code returns false, meaning it is left
 * unhandled.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseStub;
import com.google.android.gms.internal.ads.ParcelHelper;

public abstract class AdInspectorClosedStub extends BaseStub implements AdInspectorClosedListener {


    public AdInspectorClosedStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code == 1) {
            AdErrorInfo error = (AdErrorInfo) ParcelHelper.readNullable(data, AdErrorInfo.CREATOR);

            ParcelHelper.checkFullyRead(data);

            onAdInspectorClosed(error);

            // This runs only if the callback returns normally, so an exception from the listener
            // skips the no-exception marker.
            reply.writeNoException();

            return true;
        } else {
            return false;
        }
    }
}
