package app.coroutine;

import coroutines.Scope;
import coroutines.ScopeCancellation;

import suspension.ExecutionContext;

import lang.NullChecks;

public final class CloseableCoroutineScope implements AutoCloseable, Scope {
    public final ExecutionContext coroutineContext;

    public CloseableCoroutineScope(ExecutionContext coroutineContext) {
        // Rejected at construction so getCoroutineContext never returns null.
        NullChecks.checkParameterNotNull(coroutineContext, "coroutineContext");
        this.coroutineContext = coroutineContext;
    }

    /**
     * Passes no cause, and close() may be called more than once.
     */
    @Override
    public final void close() {
        ScopeCancellation.cancel(this.coroutineContext, null);
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
