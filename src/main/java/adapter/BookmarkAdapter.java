/*
 * Binds a list whose element type is fixed by kind into item_bookmark rows, and gives each row's
 * button a ClickHandler carrying this adapter and the row's item (mode 2 for saved bookmarks, mode
 * 3 for news items). The caller sets items and context after construction. Because kind is final,
 * one adapter never mixes the two element types.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.news.ClickHandler;

import com.obmeno.senegalnews.R;
import com.obmeno.senegalnews.model.FeedModel;

import data.ArticleEntity;

import java.util.List;

/**
 * Rows with a bookmark button. Kind 0: saved bookmarks (ArticleEntity items), the button removes
 * the row's bookmark. Kind 1: news items (FeedModel items), the button bookmarks the item.
 */
public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    /**
     * Raw list whose elements must be ArticleEntity when kind is 0 and FeedModel otherwise, or the
     * casts in onBindViewHolder throw ClassCastException; null shows no rows.
     */
    public List items;
    /**
     * Must be set before any row is bound, since binding reads the button's content description
     * through it.
     */
    public Context context;

    public BookmarkAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark, parent, false);
        // An anonymous subclass because RecyclerView.ViewHolder is abstract; the row's views are
        // looked up again on every bind instead of being cached here.
        return new RecyclerView.ViewHolder(row) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView title = holder.itemView.findViewById(R.id.bookmark_title);
        TextView date = holder.itemView.findViewById(R.id.bookmark_date);
        ImageButton button = holder.itemView.findViewById(R.id.bookmark_button);
        Object item = items.get(position);
        // Any kind other than 0 takes the news branch.
        if (kind == 0) {
            ArticleEntity article = (ArticleEntity) item;
            title.setText(article.title);
            date.setText(article.pubDate);
            button.setImageResource(android.R.drawable.ic_menu_delete);
            button.setContentDescription(context.getString(R.string.remove_bookmark));
            // A new listener on every bind, so a recycled row always acts on the item it currently
            // shows.
            button.setOnClickListener(new ClickHandler(this, 2, article));
        } else {
            FeedModel news = (FeedModel) item;
            title.setText(news.getTitle());
            date.setText(news.getPubDate());
            button.setImageResource(android.R.drawable.ic_menu_add);
            button.setContentDescription(context.getString(R.string.add_bookmark));
            button.setOnClickListener(new ClickHandler(this, 3, news));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
