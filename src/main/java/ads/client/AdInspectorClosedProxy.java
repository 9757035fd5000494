package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.ads.ParcelHelper;

/**
 * Client proxy that sends the inspector closed event over the binder.
 */
public final class AdInspectorClosedProxy extends BaseProxy implements AdInspectorClosedListener {


    public AdInspectorClosedProxy(IBinder iBinder, String s, int i) {
        super(iBinder, s, i);
    }

    @Override
    public final void onAdInspectorClosed(AdErrorInfo paramSdkError) throws RemoteException {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeNullable(parcel, paramSdkError);
        // Transaction code 1 must match the code the stub dispatches on.
        this.transactIgnoringReply(parcel,1);
    }
}
