package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.obmeno.senegalnews.R;

/**
 * A row of FeedAdapter: a news row (title and date) or an ad row (the native ad).
 */
public final class FeedViewHolder extends RecyclerView.ViewHolder {
    /**
     * A field is null when the inflated layout lacks its id. FeedAdapter reads title and date only
     * on news rows and nativeAd only on ad rows.
     */
    public final TextView title;
    public final TextView date;
    public final TemplateView nativeAd;

    public FeedViewHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.feed_title);
        this.date = itemView.findViewById(R.id.feed_date);
        this.nativeAd = itemView.findViewById(R.id.native_ad);
    }
}
