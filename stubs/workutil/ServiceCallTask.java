package workutil;

// Stand-in for the measurement SDK's conditional-user-property call for a wrapper: the service's
// answer goes to the wrapper's bundle receiver as a list of bundles (an empty list on failure).
// The trailing int is the merged-class kind id (5 = this call).

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.BundleReceiver;

import java.util.ArrayList;

import app.measurement.AppMetadata;
import app.measurement.ConditionalPropertyParcel;
import app.measurement.MeasurementService;
import app.measurement.ServiceClient;

public final class ServiceCallTask implements Runnable {
    private final ServiceClient client;
    private final String origin;
    private final String namePrefix;
    private final AppMetadata metadata;
    private final BundleReceiver receiver;

    public ServiceCallTask(ServiceClient client, String origin, String namePrefix, AppMetadata metadata, BundleReceiver receiver, int kind) {
        this.client = client;
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.metadata = metadata;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        ArrayList<Bundle> bundles = new ArrayList<>();
        try {
            MeasurementService service = client.service;
            if (service == null) {
                client.logger().errors.log("Failed to get conditional properties; not connected to service");
                return;
            }
            for (Object item : service.getConditionalUserProperties(origin, namePrefix, metadata)) {
                bundles.add(((ConditionalPropertyParcel) item).toBundle());
            }
            client.resetIdleTimer();
        } catch (RemoteException e) {
            client.logger().errors.logWithValue(e, "Failed to get conditional properties; remote exception");
        } finally {
            client.utils().sendBundles(receiver, bundles);
        }
    }
}
