package app.task;

import common.RequestBuilder;

/**
 * Carries only the int handed to the base component; adds no state or behaviour of its own.
 */
public final class CodeWrapper extends RequestBuilder {
    public CodeWrapper(int i) {
        super(i);
    }
}
