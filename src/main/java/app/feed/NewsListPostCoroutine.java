package app.feed;

import coroutines.Scope;

import androidx.lifecycle.z_2;

import java.util.List;

import core.UnitValue;

import results.ResultChecks;

import suspension.Completion;

import tasks.SuspendTask;

import functions.TwoArgFunction;

public final class NewsListPostCoroutine extends SuspendTask implements TwoArgFunction {
    public final NewsListViewModel viewModel;
    public final List newsList;

    public NewsListPostCoroutine(NewsListViewModel viewModel, List newsList, Completion completion) {
        super(completion);
        this.viewModel = viewModel;
        this.newsList = newsList;
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        return new NewsListPostCoroutine(this.viewModel, this.newsList, completion);
    }

    @Override // TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body immediately and returns UnitValue, ignoring the body's result.
        NewsListPostCoroutine newsListPostCoroutine = (NewsListPostCoroutine) create((Scope) obj, (Completion) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        newsListPostCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before the list is posted.
        ResultChecks.throwOnFailure(obj);
        z_2 liveData = this.viewModel.newsLiveData;
        // When newsLiveData is unset, the list is dropped without an error.
        if (liveData != null) {
            liveData.e(this.newsList);
        }
        return UnitValue.INSTANCE;
    }
}
