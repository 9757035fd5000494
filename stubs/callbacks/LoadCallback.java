package callbacks;

// Stand-in for the Google Mobile Ads SDK's QueryInfoGenerationCallback.

public interface LoadCallback {
    /**
     * The SDK's callback gets a QueryInfo here, not a String.
     */
    void onSuccess(String queryInfo);

    void onFailure(String error);
}
