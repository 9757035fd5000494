package results;

// Stand-in for the Google Mobile Ads SDK's ad response that a load future succeeds with.

public final class Response {
    public final String body;

    public Response(String body) {
        this.body = body;
    }
}
