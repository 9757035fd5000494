package newslist;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BookmarkAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The list callback of a screen (kind 1: the related news under an article): each list it gets is
 * shown in recyclerView, one row per item with a button that bookmarks it.
 */
public final class NewsAdapter implements Function1 {
    public final Activity activity;
    public final int kind;
    public final RecyclerView recyclerView;

    public NewsAdapter(Activity activity, int kind, RecyclerView recyclerView) {
        this.activity = activity;
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    /**
     * Anything that isn't a List fails the cast below.
     */
    @Override
    public final Object invoke(Object list) {
        // Adapter mode 1 is used whatever kind holds. Each call makes a new adapter and layout
        // manager, replacing the old ones.
        BookmarkAdapter adapter = new BookmarkAdapter(1);
        adapter.items = (List) list;
        adapter.context = activity;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Returns Unit, as Kotlin callers of a Function1 expect.
        return Unit.INSTANCE;
    }
}
