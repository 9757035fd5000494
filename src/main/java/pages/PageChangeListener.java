package pages;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.obmeno.senegalnews.MainActivity;

/**
 * After a swipe, the screen's title names the article now shown.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final Activity activity;

    public PageChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Reads MainActivity.pendingItems, so the pager's items must be that same list, or titles
        // come from other articles.
        activity.setTitle(MainActivity.pendingItems.get(position).getTitle());
    }
}
