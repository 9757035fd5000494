/*
 * Passes RemoteMessage data maps straight to FirebaseService.onMessageReceived and inspects what
 * NotificationManager then holds. A full message gives one notification on news_channel, titled
 * Breaking News with the article title as its text, and its content intent opens
 * CollapsibleActivity on that article. Two messages give two notifications, and each one opens its
 * own article. A message without link throws and posts nothing.
 */
package com.obmeno.senegalnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.obmeno.senegalnews.model.FeedModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServiceTest {
    private final FirebaseService service = Robolectric.buildService(FirebaseService.class).create().get();
    private final NotificationManager manager = service.getSystemService(NotificationManager.class);

    /**
     * A complete payload with six keys; each call returns a new map, so a test can edit its copy
     * freely.
     */
    private static Map<String, String> data() {
        Map<String, String> data = new HashMap<>();
        data.put("created_at", "2024-05-01");
        data.put("description", "Rain in Dakar");
        data.put("pubDate", "Wed, 01 May 2024 10:00:00 GMT");
        data.put("title", "Floods");
        data.put("tag", "weather");
        data.put("link", "https://www.example.com/floods");
        return data;
    }

    private void deliver(Map<String, String> data) {
        // The sender address is needed only to build the message; the service is called directly,
        // with no delivery in between.
        service.onMessageReceived(new RemoteMessage.Builder("news@fcm.googleapis.com").setData(data).build());
    }

    @Test
    public void aDeliveredMessageBecomesANotificationThatOpensTheArticle() {
        deliver(data());

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Breaking News", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Floods", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("news_channel", notification.getChannelId());
        // The channel is expected to exist with the same visible name as the notification title.
        assertEquals("Breaking News", manager.getNotificationChannel("news_channel").getName());

        // getSavedIntent exposes the Intent inside the PendingIntent, which is then launched for
        // real to read the article's title and content.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CollapsibleActivity.class.getName(), open.getComponent().getClassName());
        CollapsibleActivity article = Robolectric.buildActivity(CollapsibleActivity.class, open).create().get();
        assertEquals("Floods", ((TextView) article.findViewById(R.id.news_title)).getText().toString());
        assertEquals("Rain in Dakar", ((TextView) article.findViewById(R.id.news_content)).getText().toString());
    }

    @Test
    public void eachNotificationOpensItsOwnArticle() {
        deliver(data());
        Map<String, String> later = data();
        later.put("title", "Elections");
        // Only the title differs, so each notification's intent must carry the FeedModel whose
        // title matches that notification's own text.
        deliver(later);

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        for (Notification notification : shown) {
            FeedModel opened = (FeedModel) shadowOf(notification.contentIntent).getSavedIntent().getSerializableExtra("data");
            assertEquals(notification.extras.getString(Notification.EXTRA_TEXT), opened.getTitle());
        }
    }

    @Test
    public void aMessageMissingARequiredKeyShowsNoNotification() {
        Map<String, String> noLink = data();
        noLink.remove("link");
        // Without link, onMessageReceived is expected to throw NullPointerException before any
        // notification is posted.
        assertThrows(NullPointerException.class, () -> deliver(noLink));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
