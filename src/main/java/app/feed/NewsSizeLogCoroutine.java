/*
 * A suspend lambda that sets a news list on a view model's LiveData and then writes the list's
 * size to the debug log. NewsViewModel launches one on the main dispatcher for each list its
 * loader delivers, and create binds the same view model and list to a new completion.
 */
package app.feed;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class NewsSizeLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewsViewModel viewModel;
    public final List newsList;

    public NewsSizeLogCoroutine(NewsViewModel viewModel, List newsList, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.newsList = newsList;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new NewsSizeLogCoroutine(this.viewModel, this.newsList, completion);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {

        return ((NewsSizeLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableLiveData liveData = this.viewModel.newsLiveData;
        // Unlike NewsListPostCoroutine, a null newsLiveData is not skipped: this throws
        // NullPointerException.
        Intrinsics.checkNotNull(liveData);
        List list = this.newsList;
        liveData.setValue(list);

        StringBuilder builder = new StringBuilder("News size: ");
        // A null list is still set as the value and is logged as "News size: null"; a list of 3
        // logs "News size: 3".
        Integer size = list != null ? new Integer(list.size()) : null;
        // Returns the Log.d result, not Unit.
        return new Integer(Log.d("NotificationDebug", builder.append(size).toString()));
    }
}
