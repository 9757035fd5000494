package common;

// Stand-in for the Google Mobile Ads SDK's ad request builder (kind 0: the plain request). Its
// network extras become the request's params.

import android.os.Bundle;

public class RequestBuilder {
    public final int kind;
    public final Bundle extras = new Bundle();

    public RequestBuilder(int kind) {
        this.kind = kind;
    }

    public RequestBuilder addNetworkExtras(Bundle networkExtras) {
        extras.putAll(networkExtras);
        return this;
    }
}
