package com.obmeno.senegalnews;

import app.db.QueryCallable;

import app.core.ViewModelFactory;

import reactive.EventStream;
import reactive.Scheduler;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import operators.CreateOperator;
import operators.MapOperator;
import operators.ObserveOperator;
import operators.StreamOperator;

import com.obmeno.senegalnews.persistence.BookMarkDatabase;
import com.google.android.gms.internal.ads.Qt;
import com.google.android.gms.internal.ads.jp;

import functions.MapFunction;

import executor.ExecutorScheduler;

import bookmarks.BookMarkDao;
import bookmarks.DatabaseOwner;

import base.BaseActivity;

import java.util.concurrent.Executor;

import schedulers.DefaultSchedulers;

import wrappers.FunctionWrapper;

import room.RoomDatabase;
import room.SqlQuery;

import runtime.Intrinsics;

import subscribers.ConsumerSubscriber;

import textutil.Strings;

import uithread.UiScheduler;
import uithread.UiSchedulers;

/**
 * Lists saved bookmarks newest first, observing the bookmarks table and delivering results on the
 * main thread.
 */
public final class BookMarksActivity extends BaseActivity implements DatabaseOwner {
    public TextView emptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558428);

        View findViewById = findViewById(R.id.empty_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.empty_view)");
        TextView emptyView = (TextView) findViewById;
        this.emptyView = emptyView;
        // The empty view is shown at once and stays visible until a subscriber changes it.
        emptyView.setVisibility(View.VISIBLE);

        BookMarkDao dao = ((BookMarkDatabase) Qt.a(this).c).bookMarkDao();
        // Zero bound arguments; ordering by id descending puts the newest bookmark first.
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM bookmarks order by id desc");
        // Table names the observer watches, so a change to bookmarks re-emits the query result.
        String[] tableNames = {"bookmarks"};
        QueryCallable callable = new QueryCallable(11, dao, query, false);
        RoomDatabase database = (RoomDatabase) dao.database;
        Executor queryExecutor = database.internalQueryExecutor;
        // The database executor must already exist; reaching here without it throws instead of
        // querying.
        if (queryExecutor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
            throw null;
        }
        Scheduler defaultScheduler = DefaultSchedulers.defaultScheduler;
        ExecutorScheduler scheduler = new ExecutorScheduler(queryExecutor);
        MapFunction maybe = new MapFunction(callable);
        jp onSubscribe = new jp(tableNames, 18, database);
        int initialBufferSize = EventStream.bufferSize;
        CreateOperator created = new CreateOperator(onSubscribe);
        MapOperator subscribedOn = new MapOperator(created, scheduler, false);
        ObserveOperator unsubscribedOn = new ObserveOperator(subscribedOn, scheduler);
        int bufferSize = EventStream.bufferSize;
        // The buffer size is shared by both observe steps and must be positive, or the stream
        // cannot be built.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException(Strings.appendNumber(bufferSize, "bufferSize > 0 required but it was "));
        }
        // The query runs on the database executor, and only the mapped result moves to the main
        // scheduler below.
        StreamOperator observedOn = new StreamOperator(unsubscribedOn, scheduler, bufferSize);
        FunctionWrapper mapper = new FunctionWrapper(maybe, 8);
        StreamOperator mapped = new StreamOperator(observedOn, mapper);
        UiScheduler mainScheduler = UiSchedulers.main;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        if (bufferSize <= 0) {
            throw new IllegalArgumentException(Strings.appendNumber(bufferSize, "bufferSize > 0 required but it was "));
        }
        // The final stage hands items to the main thread so the subscriber can touch views.
        EventStream bookmarks = new StreamOperator(mapped, mainScheduler, bufferSize);

        ViewModelFactory factory = new ViewModelFactory(this);
        bookmarks.subscribe(new ConsumerSubscriber(factory));
    }
}
