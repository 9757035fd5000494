package app.task;

import common.Request;
import common.RequestBuilder;

/**
 * Request type built from a component builder; case 0 of BackgroundTask reads its params field.
 */
public final class CallbackWrapper extends Request {
    public CallbackWrapper(RequestBuilder builder) {
        super(builder);
    }
}
