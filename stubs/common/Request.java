package common;

// Stand-in for the Google Mobile Ads SDK's ad request, built from a RequestBuilder; params holds
// the request's network extras.

import android.os.Bundle;

public class Request {
    public final Bundle params;

    public Request(RequestBuilder builder) {
        this.params = new Bundle(builder.extras);
    }
}
