package app.feed;

import com.obmeno.senegalnews.model.FeedModel;

import java.util.List;

/**
 * Where FeedLoader hands the loaded items, on the main thread; null when nothing was loaded.
 */
public interface FeedRepository {
    /**
     * Implementations must accept a null list as well as an empty one.
     */
    void storeFeeds(List<FeedModel> feeds);
}
