/*
 * Adapts a Kotlin one-argument function to an androidx lifecycle Observer, so a lambda can be
 * registered wherever an Observer is expected. hashCode is taken from the callback alone, which
 * keeps it consistent with equals.
 */
package app.news;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that forwards each value to a callback; two wrappers are equal when their callbacks
 * are equal.
 */
public final class ObserverWrapper implements Observer {
    /**
     * Must be non-null, because onChanged and hashCode call it directly.
     */
    public final Function1 callback;
    public final int wrapperValueHashCode;

    public ObserverWrapper(Function1 callback, int wrapperValueHashCode) {
        this.callback = callback;
        this.wrapperValueHashCode = wrapperValueHashCode;
    }

    public final Function1 getCallback() {
        switch (wrapperValueHashCode) {
            case 0:
                return callback;
            default:
                return callback;
        }
    }

    @Override
    public final void onChanged(Object t) {
        switch (wrapperValueHashCode) {
            case 0:
                // The callback's return value is discarded.
                callback.invoke(t);
                break;
            default:
                callback.invoke(t);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (wrapperValueHashCode) {
            case 0:
                // The other object must itself be an ObserverWrapper; wrapperValueHashCode is not
                // compared, so wrappers with different values but equal callbacks are equal.
                return (obj instanceof Observer) && (obj instanceof ObserverWrapper) &&
                        Intrinsics.areEqual(callback, ((ObserverWrapper) obj).getCallback());
            default:
                return (obj instanceof Observer) && (obj instanceof ObserverWrapper) &&
                        Intrinsics.areEqual(callback, ((ObserverWrapper) obj).getCallback());
        }
    }

    @Override
    public final int hashCode() {
        switch (wrapperValueHashCode) {
            case 0:
                // Depends only on the callback, matching equals.
                return callback.hashCode();
            default:
                return callback.hashCode();
        }
    }
}
