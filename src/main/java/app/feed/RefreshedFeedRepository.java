package app.feed;

import com.obmeno.senegalnews.model.FeedModel;

import java.util.List;

/**
 * Where FeedRefresher hands the reloaded items, on the main thread; null when nothing was loaded.
 */
public interface RefreshedFeedRepository {
    /**
     * Implementations must accept a null list as well as an empty one.
     */
    void storeRefreshedFeeds(List<FeedModel> feeds);
}
