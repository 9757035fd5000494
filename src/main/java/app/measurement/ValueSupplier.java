/*
 * Produces a value on demand; CachedFlag calls it to compute flag values.
 */
package app.measurement;

public interface ValueSupplier {
    Object get();
}
