/*
 * Client-side stub that turns each MeasurementService call into a Binder transaction on the given
 * IBinder. Each method takes a fresh data Parcel from obtainData, writes its arguments in a fixed
 * order, and sends it with a numeric transaction code. Methods that return a value read the reply
 * Parcel, build the result, and recycle the reply. The argument order and codes must match what
 * the remote side reads, because the Parcel carries no field names.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.measurement.MeasurementParcels;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BaseProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // Passes the binder and the interface descriptor that names the remote service on to
        // BaseProxy.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override
    public final void beginSession(AppMetadata appMetadata) {
        Parcel data = obtainData();
        MeasurementParcels.writeNullable(data, appMetadata);
        // transactOneway sends the call without reading a reply; transact reads one back.
        transactOneway(data, 26);
    }

    @Override
    public final void clearData(AppMetadata appMetadata) {
        Parcel data = obtainData();
        MeasurementParcels.writeNullable(data, appMetadata);
        transactOneway(data, 18);
    }

    @Override
    public final void endSession(AppMetadata appMetadata) {
        // endSession, resetData, clearData and the similar calls differ only in transaction code;
        // each writes just AppMetadata.
        Parcel data = obtainData();
        MeasurementParcels.writeNullable(data, appMetadata);
        transactOneway(data, 6);
    }

    @Override
    public final void fetchConfig(AppMetadata appMetadata) {
        Parcel data = obtainData();
        MeasurementParcels.writeNullable(data, appMetadata);
        transactOneway(data, 20);
    }

    @Override
    public final String getAppInstanceId(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        MeasurementParcels.writeNullable(data, appMetadata);
        // Reads the string before recycle, since a recycled Parcel must not be used again.
        Parcel reply = transact(data, 11);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final List getConditionalUserProperties(String origin, String namePrefix, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        // The strings go first and AppMetadata last, and this write order must match the remote
        // reader.
        data.writeString(origin);
        data.writeString(namePrefix);
        MeasurementParcels.writeNullable(data, appMetadata);
        Parcel reply = transact(data, 16);
        // createTypedArrayList reads an element count, then builds each element through the
        // CREATOR; it returns null when the stored count is negative.
        ArrayList result = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List getUserPropertiesInApp(String appId, String origin, String namePrefix, boolean includeInternal) throws RemoteException {
        Parcel data = obtainData();
        // Unlike queryUserProperties, this call passes an appId and no AppMetadata, and it uses
        // code 15 rather than 14.
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(namePrefix);
        // The boolean is sent as an int, 1 for true and 0 for false.
        data.writeInt(includeInternal ? 1 : 0);
        Parcel reply = transact(data, 15);
        ArrayList result = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List queryConditionalProperties(String appId, String origin, String namePrefix) throws RemoteException {
        Parcel data = obtainData();
        // Has the same three-string shape as getUserPropertiesInApp, without the boolean, and
        // reads ConditionalPropertyParcel results under code 17.
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(namePrefix);
        Parcel reply = transact(data, 17);
        ArrayList result = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List queryUserProperties(String origin, String namePrefix, boolean includeInternal, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(namePrefix);
        // Here the boolean follows the two strings and comes before AppMetadata, an order that
        // differs from getUserPropertiesInApp.
        data.writeInt(includeInternal ? 1 : 0);
        MeasurementParcels.writeNullable(data, appMetadata);
        Parcel reply = transact(data, 14);
        // The reply holds UserPropertyParcel items, the same element type as
        // getUserPropertiesInApp.
        ArrayList result = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List retrieveEvents(Bundle bundle, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        // AppMetadata is written before the Bundle, the reverse of the parameter order, and the
        // reply holds TriggerUriParcel items.
        MeasurementParcels.writeNullable(data, appMetadata);
        MeasurementParcels.writeNullable(data, bundle);
        Parcel reply = transact(data, 24);
        ArrayList result = reply.createTypedArrayList(TriggerUriParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void logTimedEvent(long timestamp, String name, String origin, String appId) {
        Parcel data = obtainData();
        // Writes the timestamp first, then the three strings, and sends them one-way under code
        // 10.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(appId);
        transactOneway(data, 10);
    }

    @Override
    public final void resetAnalyticsData(AppMetadata appMetadata) {
        Parcel data = obtainData();
        MeasurementParcels.writeNullable(data, appMetadata);
        transactOneway(data, 25);
    }

    @Override
    public final void resetData(AppMetadata appMetadata) {
        Parcel data = obtainData();
        MeasurementParcels.writeNullable(data, appMetadata);
        transactOneway(data, 4);
    }

    @Override
    public final SessionInfoParcel getSessionInfo(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        MeasurementParcels.writeNullable(data, appMetadata);
        Parcel reply = transact(data, 21);
        // A single parcelable is read through MeasurementParcels.readNullable using the SessionInfoParcel CREATOR.
        SessionInfoParcel sessionInfoParcel = (SessionInfoParcel) MeasurementParcels.readNullable(reply, SessionInfoParcel.CREATOR);
        reply.recycle();
        return sessionInfoParcel;
    }

    @Override
    public final void setConditionalUserProperty(ConditionalPropertyParcel conditionalPropertyParcel, AppMetadata appMetadata) {
        Parcel data = obtainData();
        // The property parcel is written before AppMetadata, and setUserProperty and storeEvent
        // follow the same pattern.
        MeasurementParcels.writeNullable(data, conditionalPropertyParcel);
        MeasurementParcels.writeNullable(data, appMetadata);
        transactOneway(data, 12);
    }

    @Override
    public final void setUserProperty(UserPropertyParcel userPropertyParcel, AppMetadata appMetadata) {
        Parcel data = obtainData();
        MeasurementParcels.writeNullable(data, userPropertyParcel);
        MeasurementParcels.writeNullable(data, appMetadata);
        // setUserProperty uses code 2 and storeEvent uses code 1; swapping the codes would send
        // the parcel to the wrong remote method.
        transactOneway(data, 2);
    }

    @Override
    public final byte[] processBatch(EventParcel serviceEvent, String appId) throws RemoteException {
        Parcel data = obtainData();
        // The event parcel comes before the appId string, and the reply's byte array is copied out
        // by createByteArray before recycle.
        MeasurementParcels.writeNullable(data, serviceEvent);
        data.writeString(appId);
        Parcel reply = transact(data, 9);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final void sendBundle(Bundle bundle, AppMetadata appMetadata) {
        Parcel data = obtainData();
        // The Bundle comes before AppMetadata here, while retrieveEvents writes them in the
        // opposite order.
        MeasurementParcels.writeNullable(data, bundle);
        MeasurementParcels.writeNullable(data, appMetadata);
        transactOneway(data, 19);
    }

    @Override
    public final void storeEvent(EventParcel serviceEvent, AppMetadata appMetadata) {
        Parcel data = obtainData();
        MeasurementParcels.writeNullable(data, serviceEvent);
        MeasurementParcels.writeNullable(data, appMetadata);
        transactOneway(data, 1);
    }
}
