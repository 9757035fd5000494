/*
 * Each of four creators is tried three ways: with a working remote API, with a failing API and a
 * local creator, and with a failing API and no local creator. The last case must yield a
 * NoOpAdManager and exactly one report.
 */
package ads.client;

import static org.junit.Assert.*;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.internal.ads.AdapterCreator;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerCreationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every method of the proxy answers with its own name, a colon and its last argument, or
     * throws IllegalStateException when fails is set.
     */
    static RemoteClientApi api(boolean fails) {
        return (RemoteClientApi) Proxy.newProxyInstance(RemoteClientApi.class.getClassLoader(),
                new Class<?>[]{RemoteClientApi.class}, (p, m, args) -> {
                    if (fails) throw new IllegalStateException();
                    return m.getName() + ":" + args[args.length - 1];
                });
    }

    /**
     * Builds new creators on each call so no state carries over between cases.
     */
    private ClientObjectFactory[] creators(Object localCreator) {
        ClientFactory owner = new ClientFactory(localCreator);
        AdapterCreator adapters = new AdapterCreator();
        return new ClientObjectFactory[]{
                new BannerCreator(owner, context, null, "unit", adapters),
                new InterstitialCreator(owner, context, null, "unit", adapters),
                new AppOpenCreator(owner, context, null, "unit", adapters),
                new SearchCreator(owner, context, null, "unit")};
    }

    @Test
    public void eachCreatorTriesRemoteThenLocalThenReportsPlaceholder() {
        String[] kinds = {"Banner", "Interstitial", "AppOpen", "Search"};
        // Type numbers line up with kinds by index, so AppOpen expects 4 and Search expects 3.
        int[] types = {1, 2, 4, 3};
        String[] flows = {"banner", "interstitial", "app_open", "search"};
        AdManagerCreator local = (ctx, size, unit, adapters, type) -> "local" + type + unit;
        for (int i = 0; i < 4; i++) {
            assertEquals("create" + kinds[i] + "AdManager:241806000", creators(local)[i].create(api(false)));
            assertEquals("local" + types[i] + "unit", creators(local)[i].create(api(true)));
            // reports is static, so it is cleared before each case to make a size of 1 mean
            // exactly this case.
            ClientFactory.reports.clear();
            // With no local creator and a failing API, only the placeholder manager remains.
            assertTrue(creators(null)[i].create(api(true)) instanceof NoOpAdManager);
            android.os.Bundle report = ClientFactory.reports.get(0);
            assertEquals(1, ClientFactory.reports.size());
            assertEquals("no_ads_fallback", report.getString("action"));
            assertEquals(flows[i], report.getString("flow"));
        }
    }
}
