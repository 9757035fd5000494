/*
 * Checks that the proxy delivers an error to the stub's listener only when the proxy's descriptor
 * matches the stub's own. A mismatched descriptor throws SecurityException before the listener is
 * reached.
 */
package ads.client;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInspectorClosedBinderTest {
    @Test
    public void proxyDeliversErrorToStubListener() throws Exception {
        List<AdErrorInfo> closed = new ArrayList<>();
        AdInspectorClosedStub stub = new AdInspectorClosedStub() {
            @Override
            public void onAdInspectorClosed(AdErrorInfo error) {
                closed.add(error);
            }
        };
        // Passing the stub's own descriptor is what lets the first call through.
        String descriptor = stub.getInterfaceDescriptor();

        new AdInspectorClosedProxy(stub, descriptor, 0).onAdInspectorClosed(new AdErrorInfo(3, "Inspector closed", "com.google.android.gms.ads"));

        assertEquals(3, closed.get(0).code);
        assertEquals("Inspector closed", closed.get(0).message);
        assertEquals("com.google.android.gms.ads", closed.get(0).domain);
        assertThrows(SecurityException.class, () -> new AdInspectorClosedProxy(stub, "other.Interface", 0).onAdInspectorClosed(null));
        // There is still one entry, because the rejected call never reached the listener.
        assertEquals(1, closed.size());
    }
}
