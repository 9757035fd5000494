package data;

import com.google.android.gms.internal.ads.BookMarkStore;

import io.reactivex.functions.Action;

/** The bookmark write that ClickHandler runs off the main thread: kind 0 inserts, kind 1 deletes. */
public final class ArticleTask implements Action {
    public final BookMarkStore store;
    public final int kind;
    public final ArticleEntity article;

    public ArticleTask(BookMarkStore store, int kind, ArticleEntity article) {
        this.store = store;
        this.kind = kind;
        this.article = article;
    }

    @Override
    public void run() {
        // Any kind other than 0 deletes, and a delete matches a row only if article.id is already
        // set.
        if (kind == 0) {
            store.database.bookMarkDao().insert(article);
        } else {
            store.database.bookMarkDao().delete(article);
        }
    }
}
