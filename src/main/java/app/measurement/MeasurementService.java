/*
 * Binder interface for the remote measurement service, with MeasurementServiceProxy turning each
 * method into one transaction. Methods that return values declare RemoteException and read a
 * reply. Void methods are sent without reading a reply.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    void beginSession(AppMetadata appMetadata);

    void clearData(AppMetadata appMetadata);

    void endSession(AppMetadata appMetadata);

    void fetchConfig(AppMetadata appMetadata);

    String getAppInstanceId(AppMetadata appMetadata) throws RemoteException;

    /**
     * Returns raw Lists, which the proxy fills with ConditionalPropertyParcel, UserPropertyParcel
     * or TriggerUriParcel elements.
     */
    List getConditionalUserProperties(String origin, String namePrefix, AppMetadata appMetadata) throws RemoteException;

    List getUserPropertiesInApp(String appId, String origin, String namePrefix, boolean includeInternal) throws RemoteException;

    List queryConditionalProperties(String appId, String origin, String namePrefix) throws RemoteException;

    List queryUserProperties(String origin, String namePrefix, boolean includeInternal, AppMetadata appMetadata) throws RemoteException;

    /**
     * Unlike storeEvent, it takes an appId string instead of AppMetadata and returns the reply as
     * raw bytes.
     */
    byte[] processBatch(EventParcel serviceEvent, String appId) throws RemoteException;

    List retrieveEvents(Bundle bundle, AppMetadata appMetadata) throws RemoteException;

    SessionInfoParcel getSessionInfo(AppMetadata appMetadata) throws RemoteException;

    void logTimedEvent(long timestamp, String name, String origin, String appId);

    void resetAnalyticsData(AppMetadata appMetadata);

    void resetData(AppMetadata appMetadata);

    void sendBundle(Bundle bundle, AppMetadata appMetadata);

    void setConditionalUserProperty(ConditionalPropertyParcel conditionalPropertyParcel, AppMetadata appMetadata);

    void storeEvent(EventParcel serviceEvent, AppMetadata appMetadata);

    void setUserProperty(UserPropertyParcel userPropertyParcel, AppMetadata appMetadata);
}
