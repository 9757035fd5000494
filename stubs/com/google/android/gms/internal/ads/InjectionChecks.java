package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's dependency-injection null check of provided values.

public final class InjectionChecks {
    private InjectionChecks() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
