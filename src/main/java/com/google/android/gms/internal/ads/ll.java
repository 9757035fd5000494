package com.google.android.gms.internal.ads;

public final class ll implements InjectionFactory {
    public final InjectionProvider a;

    public ll(InjectedValueProvider source) {
    	this.a = source;
    }

    @Override
    public final Object j() {
        BackgroundExecutor instance = BackgroundExecutors.a;
        InjectionChecks.v(instance);
        // The constructor accepts only InjectedValueProvider, so this cast cannot fail.
        InjectedValue provided = ((InjectedValueProvider) this.a).j();
        return new m2.e_2(26, instance, provided, false);
    }
}
