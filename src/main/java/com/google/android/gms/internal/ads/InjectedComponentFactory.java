/*
 * Each get builds a new InjectedComponent from the shared background executor, which must be
 * non-null, and the provider's value, with the fixed arguments 26 and false.
 */
package com.google.android.gms.internal.ads;

public final class InjectedComponentFactory implements InjectionFactory {
    public final InjectionProvider provider;

    public InjectedComponentFactory(InjectedValueProvider source) {
        this.provider = source;
    }

    @Override
    public final Object get() {
        BackgroundExecutor executor = BackgroundExecutors.shared;
        InjectionChecks.checkNotNull(executor);
        // The constructor accepts only InjectedValueProvider, so this cast cannot fail.
        InjectedValue provided = ((InjectedValueProvider) this.provider).get();
        return new InjectedComponent(26, executor, provided, false);
    }
}
