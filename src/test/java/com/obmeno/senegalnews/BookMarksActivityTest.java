/*
 * Drives bookmarks end to end. BookmarkAdapter rows add two articles through their bookmark
 * buttons. BookMarksActivity then lists them newest first, and its own rows remove them until the
 * empty view shows. After that screen is destroyed, a new screen picks up a bookmark added later.
 * Database work finishes off the main thread, so each check goes through waitFor, which polls and
 * drains the main looper.
 */
package com.obmeno.senegalnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.BookmarkAdapter;

import com.obmeno.senegalnews.model.FeedModel;
import com.obmeno.senegalnews.persistence.BookMarkDatabase;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookMarksActivityTest {
    @Test
    public void addedArticlesListNewestFirstAndRemovingLeavesTheEmptyView() throws Exception {
        BookMarkDatabase.instance = null; // a database of an earlier test's app
        // The adapter is built with no view; context and items are set directly on its fields.
        BookmarkAdapter news = new BookmarkAdapter(1);
        news.context = RuntimeEnvironment.getApplication();
        news.items = Arrays.asList(
                new FeedModel("", "", null, "Mon, 1 Jan 2024", "First", "world", "https://news.example/1"),
                new FeedModel("", "", null, "Tue, 2 Jan 2024", "Second", "world", "https://news.example/2"));
        // Binds a fresh row for each item and taps its button. Waiting for toast count i + 1 lets
        // the first insert finish before the second starts, so Second is stored after First.
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = news.onCreateViewHolder(new FrameLayout(news.context), 0);
            news.onBindViewHolder(row, i);
            row.itemView.findViewById(R.id.bookmark_button).performClick();
            // The lambda can only capture an effectively final local, so i is copied here.
            int added = i + 1;
            waitFor(() -> ShadowToast.shownToastCount() == added);
        }
        assertEquals("Added to bookmarks", ShadowToast.getTextOfLatestToast());

        ActivityController<BookMarksActivity> screen = Robolectric.buildActivity(BookMarksActivity.class).setup();
        BookMarksActivity activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Second was added last and sits at position 0, so the list runs newest bookmark first.
        assertEquals("Second", title(list, 0));
        assertEquals("First", title(list, 1));
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        // Tapping a listed row's button removes that bookmark: position 0 is Second, which leaves
        // First.
        row(list, 0).findViewById(R.id.bookmark_button).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("First", title(list, 0));
        assertEquals("Removed from bookmarks", ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.bookmark_button).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // The empty view becomes visible only once the count reaches zero.
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());

        // A closed screen stops watching the table; a new one sees the next bookmark.
        screen.pause().stop().destroy();
        // First, item 0, is bookmarked again from the news adapter while no bookmarks screen is
        // open.
        RecyclerView.ViewHolder again = news.onCreateViewHolder(new FrameLayout(news.context), 0);
        news.onBindViewHolder(again, 0);
        again.itemView.findViewById(R.id.bookmark_button).performClick();
        RecyclerView reopened = Robolectric.buildActivity(BookMarksActivity.class).setup().get().findViewById(R.id.recycler_view);
        waitFor(() -> reopened.getAdapter() != null && reopened.getAdapter().getItemCount() == 1);
        // The destroyed screen's list still shows zero, so it no longer follows the table.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Measures and lays out the list at 1080 by 1920 so RecyclerView creates child views; without
     * layout, findViewHolderForAdapterPosition returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.bookmark_title)).getText().toString();
    }

    // The writes and the query run on background threads and report on the main looper.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds, idling the main looper each round.
        // On timeout the final assertTrue fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
