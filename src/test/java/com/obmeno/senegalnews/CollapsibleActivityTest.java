/*
 * Opens CollapsibleActivity through its two intent routes: separate string extras, or a serialized
 * FeedModel under data. Each route checks the article header: relative time, source host, title
 * and placeholder image. The extras route also checks the trimmed title and the hidden empty
 * description. Both routes check that continue reading starts a WebViewActivity that loads the
 * link. The extras route then checks that back leads to MainActivity. The model route serves a
 * temporary JSON feed through FeedServer and expects the related list to hold the items that share
 * the article's tag.
 */
package com.obmeno.senegalnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.senegalnews.model.FeedModel;

import feedserver.FeedServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollapsibleActivityTest {
    /**
     * Set 150 minutes before the class loads and expected to read as 2 hours ago, so the time
     * assertions hold for the first half hour of the run.
     */
    static final String TWO_HOURS_AGO = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now().minusMinutes(150));
    static final String LINK = "https://www.example.com/floods";
    final Context context = RuntimeEnvironment.getApplication();

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void assertShowsPlaceholder(Activity activity) {
        ImageView thumbnail = activity.findViewById(R.id.iv_thumbnail);
        // Checks which drawable resource the thumbnail was created from; with no usable media, the
        // placeholder is expected.
        assertEquals(R.drawable.placeholder, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
    }

    /** Taps continue reading and checks that the web view opens with the link. */
    static void assertContinueReadingOpens(Activity activity, String url) {
        activity.findViewById(R.id.continue_reading).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started intent is launched as a real WebViewActivity, so the check is on the URL its
        // shadow WebView last loaded, not just on an extra.
        WebView page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get().findViewById(R.id.web_view);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void extrasRouteShowsTheArticleOpensItsLinkAndBackLeadsToTheMainList() {
        // A title padded with spaces and a newline tests trimming. An empty description and a
        // blank mediaContent test the hidden content view and the placeholder.
        Intent intent = new Intent(context, CollapsibleActivity.class).putExtra("title", "  Floods \n")
                .putExtra("description", "").putExtra("pubDate", TWO_HOURS_AGO).putExtra("link", LINK)
                .putExtra("mediaContent", " ").putExtra("tag", "weather");
        CollapsibleActivity activity = Robolectric.buildActivity(CollapsibleActivity.class, intent).create().get();

        assertEquals("2 hours ago", text(activity, R.id.news_time));
        assertEquals("example.com", text(activity, R.id.news_source));
        assertEquals("Floods", text(activity, R.id.news_title));
        assertEquals(View.GONE, activity.findViewById(R.id.news_content).getVisibility());
        assertShowsPlaceholder(activity);
        assertEquals("weather", activity.tag);
        assertContinueReadingOpens(activity, LINK);

        // Back is expected to start MainActivity explicitly and finish this screen.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void modelRouteShowsTheArticleOpensItsLinkAndListsTheNewsOfItsTag() throws Exception {
        Path feed = Files.createTempFile("feed", ".json");
        // Two items are tagged weather and one sport, so only Floods and Heat share the article's
        // tag.
        Files.writeString(feed, "[" + item("Floods", "weather") + "," + item("Heat", "weather") + "," + item("Match", "sport") + "]");
        FeedServer server = new FeedServer(feed);
        server.start();
        // feed_base_url in the settings preferences points the app's feed requests at the local
        // server; commit writes it before the activity starts.
        context.getSharedPreferences("settings", 0).edit().putString("feed_base_url", server.baseUrl()).commit();
        // The null third argument leaves the thumbnail at the placeholder; the other values match
        // the keys item writes.
        FeedModel news = new FeedModel("2024-05-01", "Rain in Dakar", null, TWO_HOURS_AGO, "Floods", "weather", LINK);
        CollapsibleActivity activity = Robolectric.buildActivity(CollapsibleActivity.class,
                new Intent(context, CollapsibleActivity.class).putExtra("data", news)).setup().get();

        assertEquals("2 hours ago", text(activity, R.id.news_time));
        assertEquals("example.com", text(activity, R.id.news_source));
        assertEquals("Rain in Dakar", text(activity, R.id.news_content));
        assertShowsPlaceholder(activity);
        assertEquals("weather", activity.tag);
        assertContinueReadingOpens(activity, LINK);

        RecyclerView related = activity.findViewById(R.id.recycler_view);
        // The related list gets its adapter only after the feed answer reaches the main looper;
        // 100 polls of 50 ms allow five seconds.
        for (int i = 0; i < 100 && related.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server is stopped before the final assertion, so a failure there still releases its
        // port.
        server.stop();
        // Floods, the article itself, and Heat are the weather items, giving 2 rows; Match is left
        // out.
        assertEquals(2, related.getAdapter().getItemCount());
    }

    /**
     * Builds one feed object as JSON text. The title is inserted without escaping, so it must not
     * contain quotes, and it also becomes the link path.
     */
    static String item(String title, String tag) {
        return "{\"created_at\":\"2024-05-01\",\"description\":\"d\",\"pubDate\":\"" + TWO_HOURS_AGO + "\",\"title\":\""
                + title + "\",\"tag\":\"" + tag + "\",\"link\":\"https://example.com/" + title + "\"}";
    }
}
