/*
 * Declares the measurement operations a client calls: logging events, reading and setting user and
 * conditional properties, session timing settings, consent defaults, and app identifiers.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    int getMaxUserProperties(String origin);

    String getAppInstanceId();

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getGmpAppId();

    /**
     * Returns a raw Map whose key and value types this interface does not fix.
     */
    Map getUserProperties(String origin, String namePrefix, boolean includeInternal);

    void logEvent(String origin, String name, Bundle params);

    long nextEventId();

    void setConditionalUserProperty(String name, String origin, Bundle bundle);

    void setConsentDefaults(Bundle bundle);

    void setMinimumSessionDuration(String value);

    void setSessionTimeoutDuration(String value);

    List getConditionalUserPropertiesList(String origin, String namePrefix);
}
