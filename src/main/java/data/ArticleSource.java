/*
 * Serves as an RxJava Completable's observer: success shows a short toast through the store's
 * application context, and failure only logs the throwable.
 */
package data;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.internal.ads.BookMarkStore;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/** Reports a finished bookmark write on the main thread: kind 0 an insert, kind 1 a delete. */
public final class ArticleSource implements CompletableObserver {
    public final BookMarkStore store;
    public final int kind;

    public ArticleSource(BookMarkStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    /**
     * The Disposable is not kept, so the write cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        Toast.makeText(store.context, kind == 0 ? "Added to bookmarks" : "Removed from bookmarks", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Bookmarks", kind == 0 ? "Bookmark not added" : "Bookmark not removed", e);
    }
}
