package app.news;

import androidx.lifecycle.Observer;

import functions.UnaryFunction;

import runtime.ObjectChecks;

/**
 * Observer that forwards each value to a callback; two wrappers are equal when their callbacks
 * are equal.
 */
public final class ObserverWrapper implements Observer {
    public final UnaryFunction callback;
    /**
     * Every method switches on this value, but every branch does the same thing, so the value
     * never changes behaviour.
     */
    public final int wrapperValueHashCode;

    public ObserverWrapper(UnaryFunction callback, int wrapperValueHashCode) {
        this.callback = callback;
        this.wrapperValueHashCode = wrapperValueHashCode;
    }

    public final UnaryFunction getCallback() {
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
                callback.invoke(t);
                break;
            default:
                callback.invoke(t);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the callback, as hashCode does, so wrappers around the same
        // callback are interchangeable as keys.
        switch (wrapperValueHashCode) {
            case 0:
                return (obj instanceof Observer) && (obj instanceof ObserverWrapper) &&
                        ObjectChecks.areEqual(callback, ((ObserverWrapper) obj).getCallback());
            default:
                return (obj instanceof Observer) && (obj instanceof ObserverWrapper) &&
                        ObjectChecks.areEqual(callback, ((ObserverWrapper) obj).getCallback());
        }
    }

    @Override
    public final int hashCode() {
        switch (wrapperValueHashCode) {
            case 0:
                // A null callback makes hashCode throw NullPointerException.
                return callback.hashCode();
            default:
                return callback.hashCode();
        }
    }
}
