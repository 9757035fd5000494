/*
 * A suspend lambda that sets a news list as the value of a view model's LiveData. create copies
 * the view model and list into a fresh instance bound to the given completion; invoke builds that
 * instance, runs its body once with Unit and returns Unit. The body does nothing when newsLiveData
 * is null. setValue must be called on the main thread, so this is meant for a main-thread
 * dispatcher.
 */
package app.feed;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class NewsListPostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewsListViewModel viewModel;
    public final List newsList;

    public NewsListPostCoroutine(NewsListViewModel viewModel, List newsList, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.newsList = newsList;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new NewsListPostCoroutine(this.viewModel, this.newsList, completion);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        NewsListPostCoroutine newsListPostCoroutine = (NewsListPostCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        newsListPostCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableLiveData liveData = this.viewModel.newsLiveData;
        if (liveData != null) {
            liveData.setValue(this.newsList);
        }
        return Unit.INSTANCE;
    }
}
