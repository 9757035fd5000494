package app.task;

import common.RequestBuilder;

/**
 * The builder of an Ad Manager ad request: carries only the int handed to the base builder; adds
 * no state or behaviour of its own.
 */
public final class AdManagerRequestBuilder extends RequestBuilder {
    /**
     * kind goes to the base builder unchanged.
     */
    public AdManagerRequestBuilder(int kind) {
        super(kind);
    }
}
