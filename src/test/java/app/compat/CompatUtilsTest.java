/*
 * Tests four helpers: isCacheable on built OkHttp responses, parseExpires on cookie expiry text,
 * releasePoolingContainer over a view tree, and the single instance from WorkDatabaseProvider.
 */
package app.compat;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.customview.poolingcontainer.PoolingContainer;
import org.robolectric.RuntimeEnvironment;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {
    /**
     * Builds a response with the given status and optional Cache-Control headers on the response
     * and the request; null leaves that header out.
     */
    private static boolean cacheable(int code, String responseControl, String requestControl) {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1/");
        if (requestControl != null) request.header("Cache-Control", requestControl);
        Response.Builder response = new Response.Builder().request(request.build())
                .protocol(Protocol.HTTP_1_1).code(code).message("x");
        if (responseControl != null) response.header("Cache-Control", responseControl);
        return CompatUtils.isCacheable(response.build(), request.build());
    }

    @Test
    public void responseIsCacheableByStatusFreshnessAndNoStore() {
        assertTrue(cacheable(200, null, null));
        // A 302 is cacheable only with explicit freshness such as max-age.
        assertTrue(cacheable(302, "max-age=60", null));
        assertFalse(cacheable(302, null, null));
        // no-store on either the response or the request blocks caching, even for a 200.
        assertFalse(cacheable(200, "no-store", null));
        assertFalse(cacheable(200, null, "no-store"));
        // A 500 is not cacheable, even with max-age.
        assertFalse(cacheable(500, "max-age=60", null));
    }

    @Test
    public void cookieExpiryDateParsesToEpochMillis() {
        String date = "Wed, 09 Jun 2021 10:18:14 GMT";
        // The first argument is the end index of the text to parse, here the whole string, and the
        // result must be the same instant in epoch milliseconds.
        assertEquals(Instant.parse("2021-06-09T10:18:14Z").toEpochMilli(), CompatUtils.parseExpires(date.length(), date));
        try {
            // Text lacking the time of day is rejected with IllegalArgumentException.
            CompatUtils.parseExpires(11, "09 Jun 2021");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void releaseReachesEveryPoolingListenerInTheHierarchy() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        List<String> released = new ArrayList<>();
        PoolingContainer.addPoolingContainerListener(parent, () -> released.add("parent"));
        PoolingContainer.addPoolingContainerListener(child, () -> released.add("child"));
        // Only the parent is released directly, yet the child's listener must fire too, after the
        // parent's.
        CompatUtils.releasePoolingContainer(parent);
        assertEquals(List.of("parent", "child"), released);
    }

    @Test
    public void databaseProviderReturnsOneInstance() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(WorkDatabaseProvider.getDatabase(context));
        // Repeated calls must return the same object.
        assertSame(WorkDatabaseProvider.getDatabase(context), WorkDatabaseProvider.getDatabase(context));
    }
}
