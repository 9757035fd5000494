package app.task;

import common.Request;
import common.RequestBuilder;

/**
 * The ad request of an Ad Manager ad, built from a request builder; case 0 of BackgroundTask
 * reads its params field.
 */
public final class AdManagerRequest extends Request {
    /**
     * Hands the builder straight to Request and keeps nothing of its own.
     */
    public AdManagerRequest(RequestBuilder builder) {
        super(builder);
    }
}
