package app.feed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import lists.ListLoader;

import request.FeedRequest;

public final class NewsViewModel extends ViewModel {
    /**
     * Starts null; NewsSizeLogCoroutine throws if it is still unset.
     */
    public MutableLiveData newsLiveData;

    /**
     * Loads the feed items for one tag; each answer is posted to newsLiveData on the main thread.
     * The loading stops when the view model is cleared.
     */
    public NewsViewModel(String tag, Context context) {
        newsLiveData = new MutableLiveData();
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        addCloseable(() -> CoroutineScopeKt.cancel(scope, null));
        FeedLoader loader = new FeedLoader(ListLoader.apiService(context), new FeedRequest(tag),
                feeds -> BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NewsSizeLogCoroutine(this, feeds, null)));
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, completion) -> loader.invoke(completion));
    }
}
