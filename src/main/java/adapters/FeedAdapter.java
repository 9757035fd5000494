/*
 * Interleaves ad rows by arithmetic on the adapter position rather than by storing ad entries in
 * items, so getItemCount, getItemViewType and the index in onBindViewHolder must stay consistent
 * with one another. The ad comes from the hosting MainActivity, and the long-press pager position
 * comes from MainActivity.pendingItems.
 */
package adapters;

import adapter.FeedViewHolder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.news.ClickHandler;

import com.google.android.gms.internal.ads.NativeAd;
import com.obmeno.senegalnews.MainActivity;
import com.obmeno.senegalnews.R;
import com.obmeno.senegalnews.model.FeedModel;
import com.obmeno.senegalnews.paging.adapter.PagingViewActivity;

import java.util.List;

/**
 * The main list's rows: the FeedModel items, with an ad row after every four of them (adapter
 * positions 4, 9, 14 ...), so the item of position p is items[p - p/5]. A news row's click runs
 * ClickHandler's default branch.
 */
public final class FeedAdapter extends RecyclerView.Adapter<FeedViewHolder> {
    private static final int NEWS = 0;
    private static final int AD = 1;
    public final Context context;
    public final List<FeedModel> items;

    public FeedAdapter(Context context, List<FeedModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // One ad row per full group of four items: 10 items give 10 + 10/4 = 12 rows with ads at 4
        // and 9, while 3 items give no ad row.
        return items.size() + items.size() / 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Every fifth position, so each ad follows four news rows.
        return position % 5 == 4 ? AD : NEWS;
    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == AD ? R.layout.item_native_ad : R.layout.item_feed;
        return new FeedViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedViewHolder holder, int position) {
        if (getItemViewType(position) == AD) {
            // With any other Context, or before MainActivity has an ad, the row is collapsed with
            // GONE instead of removed, so positions do not shift.
            NativeAd ad = context instanceof MainActivity ? ((MainActivity) context).nativeAd : null;
            holder.itemView.setVisibility(ad == null ? View.GONE : View.VISIBLE);
            if (ad != null) {
                holder.nativeAd.setNativeAd(ad);
            }
            return;
        }
        // Subtracts the ad rows above: position 7 has 7/5 = 1 ad before it, so it shows items[6].
        FeedModel item = items.get(position - position / 5);
        holder.title.setText(item.getTitle());
        holder.date.setText(item.getPubDate());
        // The handler gets the holder, mode 4 and the whole list rather than this row's item.
        holder.itemView.setOnClickListener(new ClickHandler(holder, 4, items));
        // A long press opens the swipe-through pager on this article.
        holder.itemView.setOnLongClickListener(view -> {
            // The index is looked up in the static pendingItems, not in this adapter's list; an
            // item absent there passes -1.
            context.startActivity(new Intent(context, PagingViewActivity.class)
                    .putExtra("position", MainActivity.pendingItems.indexOf(item)));
            return true;
        });
    }
}
