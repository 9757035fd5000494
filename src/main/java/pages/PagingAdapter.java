/*
 * Pages are built on demand from items and the context in activity, both of which must be set
 * before the pager asks for a count. Each page view is itself the key object returned to the
 * pager. It is added to the container when created and removed when destroyed.
 */
package pages;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.obmeno.senegalnews.NewsPreviewActivity;
import com.obmeno.senegalnews.R;
import com.obmeno.senegalnews.model.FeedModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One page per article of items: its image (or the placeholder), title and description. A tap on
 * a page opens that article's preview.
 */
public final class PagingAdapter extends PagerAdapter {
    /**
     * Must be non-null before the pager is used, because getCount reads its size.
     */
    public ArrayList<FeedModel> items;
    public Context activity;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FeedModel news = items.get(position);
        View page = LayoutInflater.from(activity).inflate(R.layout.item_page, container, false);
        ((TextView) page.findViewById(R.id.news_title)).setText(news.getTitle().trim());
        ((TextView) page.findViewById(R.id.news_content)).setText(news.getDescription());
        ImageView thumbnail = page.findViewById(R.id.iv_thumbnail);
        String imageUrl = news.getMediaContent();
        // A null, empty or blank link falls back to the placeholder without any network load.
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            // Picasso shows the placeholder while loading and again if the load fails.
            Picasso.get().load(imageUrl).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(thumbnail);
        } else {
            thumbnail.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.placeholder));
        }
        // The click handler captures this page's item, so the preview opens with the article the
        // page shows, passed as the "data" extra.
        page.setOnClickListener(v -> activity.startActivity(
                new Intent(activity, NewsPreviewActivity.class).putExtra("data", news)));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        // This identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == page;
    }
}
