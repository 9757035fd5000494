/*
 * Resolves a named flag value: an override wins, then the default when FlagContext has no
 * instance, then the cached value on the main thread. Off the main thread, get first refreshes the
 * cache of each flag in FlagRegistry.all, then queries this flag's own supplier.
 */
package app.measurement;

public final class CachedFlag {

    public static final Object LOCK = new Object();

    public final String name;

    public final Object defaultValue;

    public final Object instanceLock = new Object();

    /**
     * Null means unset, and the main-thread path then returns defaultValue.
     */
    public volatile Object cachedValue = null;

    public final ValueSupplier supplier;

    public CachedFlag(String name, Object defaultValue, ValueSupplier supplier) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    public final Object get(Object override) {
        // Empty block only acquires and releases the instance lock
        synchronized (instanceLock) {}
        if (override != null) {
            return override;
        }
        if (FlagContext.instance == null) {
            return defaultValue;
        }
        synchronized (LOCK) {
            if (threading.ThreadChecks.isMainThread()) {
                return this.cachedValue == null ? defaultValue : this.cachedValue;
            }
        }
        // A SecurityException from a supplier ends the loop early, so later flags keep their old
        // cached values.
        try {
            // Refresh the cached value of every registered flag
            for (CachedFlag flag : FlagRegistry.all) {
                if (threading.ThreadChecks.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value = null;
                // An IllegalStateException leaves value null, which clears that flag's cache.
                try {
                    ValueSupplier flagSupplier = flag.supplier;
                    if (flagSupplier != null) {
                        value = flagSupplier.get();
                    }
                } catch (IllegalStateException e) {
                }
                synchronized (LOCK) {
                    flag.cachedValue = value;
                }
            }
        } catch (SecurityException e) {
        }
        // The result comes from a fresh supplier call, not from the cache just refreshed. A
        // missing supplier or a thrown exception gives defaultValue.
        ValueSupplier valueSupplier = this.supplier;
        if (valueSupplier == null) {
            return defaultValue;
        }
        try {
            return valueSupplier.get();
        } catch (SecurityException e) {
            return defaultValue;
        } catch (IllegalStateException e) {
            return defaultValue;
        }
    }
}
