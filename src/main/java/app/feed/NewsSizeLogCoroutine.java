package app.feed;

import coroutines.Scope;

import android.util.Log;

import androidx.lifecycle.z_2;

import java.util.List;

import core.UnitValue;

import lang.NullChecks;

import results.ResultChecks;

import suspension.Completion;

import tasks.SuspendTask;

import functions.TwoArgFunction;

public final class NewsSizeLogCoroutine extends SuspendTask implements TwoArgFunction {
    public final NewsViewModel viewModel;
    public final List newsList;

    public NewsSizeLogCoroutine(NewsViewModel viewModel, List newsList, Completion completion) {
        super(completion);
        this.viewModel = viewModel;
        this.newsList = newsList;
    }

    /**
     * Each start gets a fresh instance carrying the same view model and list.
     */
    @Override
    public final Completion create(Object obj, Completion completion) {
        return new NewsSizeLogCoroutine(this.viewModel, this.newsList, completion);
    }

    @Override // TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {

        return ((NewsSizeLogCoroutine) create((Scope) obj, (Completion) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before any work is done.
        ResultChecks.throwOnFailure(obj);
        z_2 liveData = this.viewModel.newsLiveData;
        // Throws if newsLiveData was never set, whereas NewsListPostCoroutine skips in that case.
        NullChecks.checkNotNull(liveData);
        List list = this.newsList;
        liveData.e(list);

        StringBuilder builder = new StringBuilder("News size: ");
        // A null list logs "News size: null" instead of throwing.
        Integer size = list != null ? new Integer(list.size()) : null;
        // Returns the Log.d result, not UnitValue.
        return new Integer(Log.d("NotificationDebug", builder.append(size).toString()));
    }
}
