package app.task;

import core.AdRequestBase;
import core.ComponentBase;

/**
 * Request type built from a component builder; case 0 of BackgroundTask reads its params field.
 */
public final class CallbackWrapper extends AdRequestBase {
    public CallbackWrapper(ComponentBase builder) {
        super(builder);
    }
}
