package com.google.android.gms.internal.ads;

public final class ll implements InjectionFactory {
    public final InjectionProvider a;

    public ll(InjectedValueProvider source) {
    	this.a = source;
    }

    @Override
    public final Object get() {
        BackgroundExecutor instance = BackgroundExecutors.shared;
        InjectionChecks.checkNotNull(instance);
        // The constructor accepts only InjectedValueProvider, so this cast cannot fail.
        InjectedValue provided = ((InjectedValueProvider) this.a).get();
        return new m2.e_2(26, instance, provided, false);
    }
}
