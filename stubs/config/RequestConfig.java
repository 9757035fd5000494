package config;

// Stand-in for the Google Mobile Ads SDK's AdRequest as query-info generation reads it: request is
// the request's internal form, here its content URL.

public final class RequestConfig {
    public final String request;

    public RequestConfig(String request) {
        this.request = request;
    }
}
