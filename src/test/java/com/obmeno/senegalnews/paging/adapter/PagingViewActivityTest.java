/*
 * Follows an article from a long-pressed FeedAdapter row into PagingViewActivity. The test swipes
 * its ViewPager one page forward and taps that page to open NewsPreviewActivity, whose continue
 * reading passes the link on as the url extra. MainActivity.pendingItems is a static list handed
 * to the adapter, so it is cleared and filled with three articles before anything runs.
 */
package com.obmeno.senegalnews.paging.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import adapter.FeedViewHolder;
import adapters.FeedAdapter;

import com.obmeno.senegalnews.MainActivity;
import com.obmeno.senegalnews.NewsPreviewActivity;
import com.obmeno.senegalnews.R;
import com.obmeno.senegalnews.model.FeedModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagingViewActivityTest {
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aLongPressedRowOpensThePagerThereASwipeShowsTheNextArticleAndATapPreviewsIt() {
        MainActivity.pendingItems.clear();
        for (String title : new String[] {"One", "Two", "Three"}) {
            MainActivity.pendingItems.add(new FeedModel("2024-05-01", title + " text", null, "today", title, "news", "https://example.com/" + title));
        }
        // A bare Activity hosts the adapter, so the intent the long press starts can be read from
        // its shadow.
        Activity list = Robolectric.setupActivity(Activity.class);
        FeedAdapter adapter = new FeedAdapter(list, MainActivity.pendingItems);
        FeedViewHolder row = adapter.createViewHolder(new FrameLayout(list), 0);
        // Binding position 1 makes the long press open the pager on Two, at index 1.
        adapter.bindViewHolder(row, 1);
        row.itemView.performLongClick();

        PagingViewActivity pager = Robolectric.buildActivity(PagingViewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ViewPager pages = pager.findViewById(R.id.pager);
        assertEquals(1, pages.getCurrentItem());
        // setup has laid the pager out, so its width is known for building the touch coordinates.
        float w = pages.getWidth();
        long t = SystemClock.uptimeMillis();
        // A drag from 90% to 10% of the width in 10% steps over 90 ms makes a fast leftward swipe.
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 50, 0));
        for (int i = 1; i <= 8; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, w * (0.9f - 0.1f * i), 50, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // From index 1, a left swipe lands on index 2, Three, and the activity title follows the
        // page.
        assertEquals(2, pages.getCurrentItem());
        assertEquals("Three", pager.getTitle().toString());

        View shown = null;
        // ViewPager also keeps neighbouring pages as children, so the shown page is picked out by
        // its title text.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (text(pages.getChildAt(i), R.id.news_title).equals("Three")) shown = pages.getChildAt(i);
        }
        shown.performClick();
        Intent open = shadowOf(pager).getNextStartedActivity();
        NewsPreviewActivity preview = Robolectric.buildActivity(NewsPreviewActivity.class, open).setup().get();
        assertEquals("Three text", text(preview.getWindow().getDecorView(), R.id.news_content));
        preview.findViewById(R.id.continue_reading).performClick();
        // The preview hands the link on as the url extra of the next activity.
        assertEquals("https://example.com/Three", shadowOf(preview).getNextStartedActivity().getStringExtra("url"));
    }
}
