package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.R5;
import com.google.android.gms.internal.ads.S5;

/**
 * Receiving side of the inspector closed listener under the interface descriptor below.
 */
public abstract class AdInspectorClosedStub extends R5 implements AdInspectorClosedListener {


    public AdInspectorClosedStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean T3(int num, Parcel parcel, Parcel object2) throws RemoteException {
        // Only transaction 1 is handled; returning false lets the caller handle unknown codes.
        if (num == 1) {
            AdErrorInfo paramSdkError =  (AdErrorInfo) S5.a(parcel, AdErrorInfo.CREATOR);

            // Checks the whole parcel was consumed before the callback runs.
            S5.b(parcel);

            onAdInspectorClosed(paramSdkError);

            object2.writeNoException();

            return true;
        } else {
            return false;
        }
    }
}
