package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import org.junit.Test;

public class InjectedValuesTest {
    @Test
    public void providerBuildsFromSharedExecutorAndProvidedValue() {
        InjectedValue provided = new InjectedValue();
        m2.e_2 built = (m2.e_2) new ll(new InjectedValueProvider(provided)).get();
        assertEquals(26, built.kind);
        assertSame(BackgroundExecutors.shared, built.executor);
        assertSame(provided, built.value);
        assertFalse(built.flag);
    }
}
