package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseStub;
import com.google.android.gms.internal.ads.ParcelHelper;

/**
 * Receiving side of the inspector closed listener under the interface descriptor below.
 */
public abstract class AdInspectorClosedStub extends BaseStub implements AdInspectorClosedListener {


    public AdInspectorClosedStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean dispatchTransaction(int num, Parcel parcel, Parcel object2) throws RemoteException {
        // Only transaction 1 is handled; returning false lets the caller handle unknown codes.
        if (num == 1) {
            AdErrorInfo paramSdkError =  (AdErrorInfo) ParcelHelper.readNullable(parcel, AdErrorInfo.CREATOR);

            // Checks the whole parcel was consumed before the callback runs.
            ParcelHelper.checkFullyRead(parcel);

            onAdInspectorClosed(paramSdkError);

            object2.writeNoException();

            return true;
        } else {
            return false;
        }
    }
}
