package app.measurement;

// Stand-in for the measurement SDK's conditional-user-property query: runs on the service client,
// stores the answer in the caller's reference and wakes the caller waiting on it.

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class QueryTask implements Runnable {
    private final ServiceClient client;
    private final AtomicReference result;
    private final String origin;
    private final String namePrefix;
    private final AppMetadata metadata;

    public QueryTask(ServiceClient client, AtomicReference result, String origin, String namePrefix, AppMetadata metadata) {
        this.client = client;
        this.result = result;
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        synchronized (result) {
            try {
                MeasurementService service = client.service;
                if (service == null) {
                    client.logger().errors.log("Failed to get conditional properties; not connected to service");
                    return;
                }
                result.set(service.getConditionalUserProperties(origin, namePrefix, metadata));
                client.resetIdleTimer();
            } catch (RemoteException e) {
                client.logger().errors.logWithValue(e, "Failed to get conditional properties; remote exception");
            } finally {
                result.notify();
            }
        }
    }
}
