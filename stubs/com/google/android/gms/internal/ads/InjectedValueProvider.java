package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's provider of an InjectedValue.

public final class InjectedValueProvider implements InjectionProvider {
    private final InjectedValue value;

    public InjectedValueProvider(InjectedValue value) {
        this.value = value;
    }

    @Override
    public InjectedValue get() {
        return value;
    }
}
