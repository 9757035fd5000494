/*
 * Both public loaders run the same sequence. observe replaces the view model's live data and
 * attaches an updater, scope ties a main-thread scope to the view model, and a feed worker
 * launched on the IO dispatcher calls back with the server's list, which is posted on the main
 * dispatcher. The two paths differ only in the request type, the list handed to the updater, and
 * the updater mode (0 for a first load, 1 for a refresh). loadList shares its list through the
 * static MainActivity.pendingItems, which PageChangeListener reads by position.
 */
package lists;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.FeedLoader;
import app.feed.FeedRefresher;
import app.feed.NewsListPostCoroutine;
import app.feed.NewsListViewModel;
import app.news.ObserverWrapper;
import app.ui.NewsListUpdater;

import com.obmeno.senegalnews.MainActivity;
import com.obmeno.senegalnews.R;
import com.obmeno.senegalnews.model.FeedModel;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import network.ApiService;

import request.FeedRequest;
import request.RefreshRequest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Loads the main news lists from the feed server: the fragment's NewsListViewModel gets a fresh
 * newsLiveData, observed by a NewsListUpdater over the views, and FeedLoader (loadList) or
 * FeedRefresher (loadRefreshList) stores the server's answer there through NewsListPostCoroutine.
 */
public final class ListLoader {
    private ListLoader() {
    }

    /**
     * The feed server's API at the base URL setting: SharedPreferences "settings", key
     * "feed_base_url", else the string resource feed_base_url.
     */
    public static ApiService apiService(Context context) {
        // The saved setting wins over the resource. Retrofit rejects a base URL that does not end
        // in a slash by throwing IllegalArgumentException.
        String baseUrl = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("feed_base_url", context.getString(R.string.feed_base_url));
        // A new Retrofit instance and service are built on each call, so a changed setting is
        // picked up by the next load.
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
    }

    /** All news through FeedLoader; the items shown are MainActivity.pendingItems. */
    public static void loadList(Context context, Fragment fragment, RecyclerView recyclerView, TextView emptyText,
                                SwipeRefreshLayout refreshLayout) {
        // The list is replaced before observing, so the updater and the pager read the same new
        // list, and items from an earlier load are dropped.
        MainActivity.pendingItems = new ArrayList<>();
        NewsListViewModel viewModel = observe(context, fragment, recyclerView, emptyText, refreshLayout, MainActivity.pendingItems, 0);
        CoroutineScope scope = scope(viewModel);
        // The callback does not touch the view model on its own thread; it launches on the main
        // dispatcher first and posts from there.
        FeedLoader loader = new FeedLoader(apiService(context), new FeedRequest(null),
                feeds -> BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NewsListPostCoroutine(viewModel, feeds, null)));
        // The loader runs on the IO dispatcher inside the same scope, so clearing the view model
        // cancels both the request and any pending post.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, completion) -> loader.invoke(completion));
    }

    /** All news, asked again through FeedRefresher. */
    public static void loadRefreshList(Context context, Fragment fragment, RecyclerView recyclerView, TextView emptyText,
                                       SwipeRefreshLayout refreshLayout) {
        // A refresh gets a throwaway list and mode 1, so MainActivity.pendingItems keeps whatever
        // it held before.
        NewsListViewModel viewModel = observe(context, fragment, recyclerView, emptyText, refreshLayout, new ArrayList<>(), 1);
        CoroutineScope scope = scope(viewModel);
        FeedRefresher refresher = new FeedRefresher(apiService(context), new RefreshRequest(null),
                feeds -> BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NewsListPostCoroutine(viewModel, feeds, null)));
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, completion) -> refresher.invoke(completion));
    }

    private static NewsListViewModel observe(Context context, Fragment fragment, RecyclerView recyclerView, TextView emptyText,
                                             SwipeRefreshLayout refreshLayout, ArrayList<FeedModel> items, int mode) {
        // The provider returns the fragment's existing view model when there is one, so repeated
        // loads share it.
        NewsListViewModel viewModel = new ViewModelProvider(fragment.getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(NewsListViewModel.class);
        // A fresh live data on each call means observers attached by earlier loads stay on the old
        // object and no longer receive posts.
        viewModel.newsLiveData = new MutableLiveData();
        viewModel.newsLiveData.observe(fragment,
                new ObserverWrapper(new NewsListUpdater(items, emptyText, context, recyclerView, refreshLayout, mode), 0));
        emptyText.setVisibility(View.GONE);
        // The fragment must implement SwipeRefreshLayout.OnRefreshListener, otherwise this cast
        // throws ClassCastException.
        refreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) fragment);
        // The spinner starts here; nothing in this class stops it.
        refreshLayout.setRefreshing(true);
        return viewModel;
    }

    /** A main-thread scope that ends when the view model is cleared. */
    private static CoroutineScope scope(NewsListViewModel viewModel) {
        // MainScope runs on the main dispatcher with a supervisor job, so one failing child does
        // not cancel the others.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        // addCloseable runs this when the view model is cleared, cancelling every coroutine
        // launched in the scope.
        viewModel.addCloseable(() -> CoroutineScopeKt.cancel(scope, null));
        return scope;
    }
}
