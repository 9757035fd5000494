package app.measurement;

// Stand-in for the measurement SDK's utils component: hands results to a wrapper's bundle
// receiver under the key "r".

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.BundleReceiver;

import java.util.ArrayList;

public final class MeasurementUtils extends ServiceComponent {
    MeasurementUtils(MeasurementConfig config) {
        super(config);
    }

    @Override
    public boolean hasInitializer() {
        return false;
    }

    public void sendBytes(BundleReceiver receiver, byte[] bytes) {
        Bundle result = new Bundle();
        result.putByteArray("r", bytes);
        send(receiver, result);
    }

    public void sendBundles(BundleReceiver receiver, ArrayList<Bundle> bundles) {
        Bundle result = new Bundle();
        result.putParcelableArrayList("r", bundles);
        send(receiver, result);
    }

    private void send(BundleReceiver receiver, Bundle result) {
        try {
            receiver.onResult(result);
        } catch (RemoteException e) {
            config.log.warnings.logWithValue(e, "Error returning result to wrapper");
        }
    }
}
