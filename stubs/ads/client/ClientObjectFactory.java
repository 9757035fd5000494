package ads.client;

// Stand-in for the Google Mobile Ads SDK's client-object broker call: builds an SDK object through
// the remote client API, else the local creator, else the placeholder.

import app.thread.AdLog;

public abstract class ClientObjectFactory {
    public abstract Object createPlaceholder();

    public abstract Object createRemote(RemoteClientApi api);

    public abstract Object createLocal();

    /**
     * Tries the remote API (null when the dynamite module could not be loaded), then the local
     * creator, then the placeholder; a failed step is logged and the next one is tried.
     */
    public final Object create(RemoteClientApi api) {
        Object result = null;
        if (api == null) {
            AdLog.info("ClientApi class cannot be loaded.");
        } else {
            try {
                result = createRemote(api);
            } catch (RuntimeException e) {
                AdLog.warn("Cannot invoke remote loader.", e);
            }
        }
        if (result == null) {
            try {
                result = createLocal();
            } catch (RuntimeException e) {
                AdLog.warn("Cannot invoke local loader.", e);
            }
        }
        return result != null ? result : createPlaceholder();
    }
}
