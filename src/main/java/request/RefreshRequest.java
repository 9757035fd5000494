package request;

/**
 * Asks the feed server again, on a pull to refresh, for the items of one category (null for all).
 */
public final class RefreshRequest {
    /**
     * Gson leaves a null category out of the JSON body.
     */
    public final String category;

    public RefreshRequest(String category) {
        this.category = category;
    }
}
