/*
 * Generates query info for format 1, passing a null request when config is null.
 */
package loading;

// Stand-in for the Google Mobile Ads SDK's background query-info generation runnable.

import android.content.Context;

import com.google.android.gms.internal.ads.QueryInfoGenerator;

import callbacks.LoadCallback;
import config.RequestConfig;

public final class LoadTask implements Runnable {
    public final Context context;
    public final RequestConfig config;
    public final LoadCallback callback;

    public LoadTask(Context context, RequestConfig config, LoadCallback callback) {
        this.context = context;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        new QueryInfoGenerator(context, 1, config == null ? null : config.request, null).generate(callback);
    }
}
