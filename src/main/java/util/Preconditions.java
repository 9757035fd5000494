package util;

import functional.IndexedFunction;

import predicate.IndexedPredicate;

public abstract class Preconditions {
    public static final IndexedFunction unitFunction = new IndexedFunction(1);
    public static final EmptyObserver emptyObserver = new EmptyObserver();
    public static final IndexedPredicate alwaysTrue = new IndexedPredicate(19);

    /**
     * Throws NullPointerException carrying message when reference is null, and otherwise does
     * nothing.
     */
    public static void checkNotNull(Object reference, String message) {
        if (reference == null) throw new NullPointerException(message);
    }
}
