/*
 * Shows the saved bookmarks, newest first, and keeps the list current while the screen is open.
 * onCreate builds a Room query over the bookmarks table and turns each table-change notification
 * into a fresh run of that query on the database's query executor. It then passes each resulting
 * list to a Dispatcher on the main thread. The subscription is kept in a field so onDestroy can
 * dispose it.
 */
package com.obmeno.senegalnews;

import app.db.QueryCallable;

import app.compat.Dispatcher;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.google.android.gms.internal.ads.BookMarkStore;

import dao.BookMarkDao;

import data.ArticleEntity;

import java.util.List;
import java.util.concurrent.Executor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class BookMarksActivity extends AppCompatActivity {
    /**
     * Made visible at the start, before any results have arrived.
     */
    public TextView emptyView;
    private Disposable bookmarksSubscription;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_marks);

        View findViewById = findViewById(R.id.empty_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.empty_view)");
        TextView emptyView = (TextView) findViewById;
        this.emptyView = emptyView;
        emptyView.setVisibility(View.VISIBLE);

        BookMarkDao dao = BookMarkStore.get(this).database.bookMarkDao();
        // Ordering by id descending puts the most recently inserted bookmark first; the 0 means
        // the query has no bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks order by id desc", 0);
        String[] tableNames = {"bookmarks"};
        // The same Maybe built from this callable is returned for every notification, and
        // Maybe.fromCallable invokes the callable again on each subscription.
        QueryCallable callable = new QueryCallable(11, dao, query, false);
        RoomDatabase database = dao.database;
        Executor queryExecutor = database.getQueryExecutor();
        // A null executor means the database's internal executor was never set; this is reported
        // as an uninitialized property, which ends onCreate.
        if (queryExecutor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
            throw null;
        }
        Scheduler scheduler = Schedulers.from(queryExecutor);
        Maybe<List<ArticleEntity>> maybe = Maybe.fromCallable(callable);
        // Emits on subscribe and again on each change to the watched tables.
        Flowable<Object> created = RxRoom.createFlowable(database, tableNames);
        // Subscription, disposal and the follow-up queries all run on the query executor, which
        // keeps database work off the main thread.
        Flowable<Object> subscribedOn = created.subscribeOn(scheduler);
        Flowable<Object> unsubscribedOn = subscribedOn.unsubscribeOn(scheduler);
        int bufferSize = Flowable.bufferSize();
        // Flowable.bufferSize() is 128 by default; the guard rejects a non-positive size before it
        // reaches observeOn.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        Flowable<Object> observedOn = unsubscribedOn.observeOn(scheduler, false, bufferSize);
        Function<Object, MaybeSource<List<ArticleEntity>>> mapper = o -> maybe;
        // Each table notification becomes one query result; if the callable returns null, the
        // Maybe completes empty and no list is emitted for that notification.
        Flowable<List<ArticleEntity>> mapped = observedOn.flatMapMaybe(mapper);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        // Results are moved to the main thread before the Dispatcher receives them, so it can
        // update views.
        Flowable<List<ArticleEntity>> bookmarks = mapped.observeOn(mainScheduler, false, bufferSize);

        Dispatcher factory = new Dispatcher(this);
        bookmarksSubscription = bookmarks.subscribe(factory);
    }

    @Override
    protected void onDestroy() {
        // Stops watching the bookmarks table, which would otherwise keep this screen alive.
        bookmarksSubscription.dispose();
        super.onDestroy();
    }
}
