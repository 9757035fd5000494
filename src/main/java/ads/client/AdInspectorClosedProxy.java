/*
 * Sends the ad-inspector-closed callback across a binder: onAdInspectorClosed packs the error into
 * a fresh parcel and sends it as transaction code 1 without reading a reply, the same code the
 * matching stub dispatches on.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.ads.ParcelHelper;

public final class AdInspectorClosedProxy extends BaseProxy implements AdInspectorClosedListener {


    public AdInspectorClosedProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    @Override
    public final void onAdInspectorClosed(AdErrorInfo error) throws RemoteException {
        Parcel parcel = this.obtainData();
        // A null error is allowed here, and the stub reads it back with readNullable.
        ParcelHelper.writeNullable(parcel, error);
        this.transactIgnoringReply(parcel,1);
    }
}
