package request;

/**
 * Asks the feed server for the items of one category (a tag); a null category asks for all.
 */
public final class FeedRequest {
    /**
     * Gson leaves a null category out of the JSON body.
     */
    public final String category;

    public FeedRequest(String category) {
        this.category = category;
    }
}
