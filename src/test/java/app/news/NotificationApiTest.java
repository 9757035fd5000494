/*
 * Checks NotificationApi's channel helpers and its sticky-receiver registration under Robolectric.
 * A channel built and lit by the helpers is not found by getChannel until the manager registers
 * it. Once registered, it comes back with high importance, lights on and a green light color.
 */
package app.news;

import static org.junit.Assert.*;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationApiTest {
    @Test
    public void litHighChannelIsFoundOnceRegistered() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationChannel channel = NotificationApi.createChannel("News");
        NotificationApi.enableLights(channel);
        NotificationApi.setLightColor(channel);
        // getChannel looks the channel up through the manager, so it finds nothing before
        // createNotificationChannel is called.
        assertNull(NotificationApi.getChannel(manager));
        manager.createNotificationChannel(channel);
        NotificationChannel found = NotificationApi.getChannel(manager);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, found.getImportance());
        assertTrue(found.shouldShowLights());
        assertEquals(Color.GREEN, found.getLightColor());
        context.sendStickyBroadcast(new Intent("news.STICKY"));
        // The non-null result is the sticky intent sent just above, matched by the filter's
        // action.
        assertNotNull(NotificationApi.registerReceiver(context, new IntentFilter("news.STICKY")));
    }
}
