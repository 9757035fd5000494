/*
 * A one-argument callback that appends a fetched list of feed items to a shared list and redraws a
 * RecyclerView from it. Both modes append each item of a non-null result. They then either set a
 * new FeedAdapter with a linear layout over the whole list, or show the empty-list message when
 * the result is empty. Mode 0 and the default mode differ only in how a null result is handled.
 */
package app.ui;

import adapters.FeedAdapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmeno.senegalnews.R;
import com.obmeno.senegalnews.model.FeedModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NewsListUpdater extends Lambda implements Function1 {
    /**
     * 0 picks the first branch; every other value picks the default branch.
     */
    public final int mode;
    /**
     * Grows with each call and is never cleared here; the adapter is always built over the whole
     * list.
     */
    public final List items;
    public final TextView emptyView;
    public final Context context;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public NewsListUpdater(ArrayList items, TextView emptyView, Context context, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, int mode) {
        super(1);
        this.mode = mode;
        this.items = items;
        this.emptyView = emptyView;
        this.context = context;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                List newItems = (List) value;
                List items = this.items;
                if (newItems != null) {
                    for (FeedModel feedModel : (List<FeedModel>) newItems) {
                        items.add(feedModel);
                    }
                }
                SwipeRefreshLayout refreshLayout = this.refreshLayout;
                TextView emptyView = this.emptyView;
                // A null or empty result shows the message and stops the spinner but keeps the
                // current adapter; items taken from earlier calls stay in the list.
                if (newItems == null || ((Collection) newItems).isEmpty()) {
                    // 0 is View.VISIBLE.
                    emptyView.setVisibility(0);
                    refreshLayout.setRefreshing(false);
                    // empty-list message string resource
                    emptyView.setText(R.string.no_news);
                } else {
                    if (items.size() < 1) {
                        emptyView.setVisibility(0);
                    }
                    // A fresh adapter and layout manager on each non-empty result redraw the list
                    // from the top; with 3 items from an earlier call and 2 new ones, the adapter
                    // shows 5.
                    FeedAdapter adapter = new FeedAdapter(this.context, items);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
                    RecyclerView recyclerView = this.recyclerView;
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(adapter);
                    refreshLayout.setRefreshing(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                List fetchedData = (List) value;
                List items = this.items;
                if (fetchedData != null) {
                    for (FeedModel feedModel : (List<FeedModel>) fetchedData) {
                        items.add(feedModel);
                    }
                }
                // A null result appends nothing and, unlike mode 0, touches no view, so the
                // refresh spinner is left running.
                if (fetchedData != null) {
                    if (!((Collection) fetchedData).isEmpty()) {
                        SwipeRefreshLayout refreshLayout = this.refreshLayout;
                        TextView emptyView = this.emptyView;
                        if (items.size() < 1) {
                            emptyView.setVisibility(0);
                        }
                        FeedAdapter adapter = new FeedAdapter(this.context, items);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
                        RecyclerView recyclerView = this.recyclerView;
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(adapter);
                        refreshLayout.setRefreshing(false);
                    } else {
                        SwipeRefreshLayout refreshLayout = this.refreshLayout;
                        TextView emptyView = this.emptyView;
                        emptyView.setVisibility(0);
                        refreshLayout.setRefreshing(false);
                        // empty-list message string resource
                        emptyView.setText(R.string.no_news);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
