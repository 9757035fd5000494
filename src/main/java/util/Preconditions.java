/*
 * Holds shared RxJava no-op runnable, no-op action and always-true predicate constants, plus a
 * null check that throws NullPointerException carrying the given message.
 */
package util;

import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;

public abstract class Preconditions {
    public static final Runnable unitFunction = Functions.EMPTY_RUNNABLE;
    public static final Action emptyObserver = Functions.EMPTY_ACTION;
    public static final Predicate<Object> alwaysTrue = Functions.alwaysTrue();

    public static void checkNotNull(Object reference, String message) {
        if (reference == null) throw new NullPointerException(message);
    }
}
