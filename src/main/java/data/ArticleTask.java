package data;

import com.google.android.gms.internal.ads.Qt;

import io.reactivex.functions.Action;

/** The bookmark write that ClickHandler runs off the main thread: kind 0 inserts, kind 1 deletes. */
public final class ArticleTask implements Action {
    public final Qt qt;
    public final int kind;
    public final ArticleEntity article;

    public ArticleTask(Qt qt, int kind, ArticleEntity article) {
        this.qt = qt;
        this.kind = kind;
        this.article = article;
    }

    @Override
    public void run() {
        if (kind == 0) {
            qt.c.bookMarkDao().insert(article);
        } else {
            qt.c.bookMarkDao().delete(article);
        }
    }
}
