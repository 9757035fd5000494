/*
 * Builds one InjectedComponent through an InjectedComponentFactory over an InjectedValueProvider,
 * then checks the component's fields: kind 26, the shared BackgroundExecutors instance, the very
 * value that was provided, and a false flag.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import org.junit.Test;

public class InjectedValuesTest {
    @Test
    public void providerBuildsFromSharedExecutorAndProvidedValue() {
        InjectedValue provided = new InjectedValue();
        InjectedComponent built = (InjectedComponent) new InjectedComponentFactory(new InjectedValueProvider(provided)).get();
        assertEquals(26, built.kind);
        assertSame(BackgroundExecutors.shared, built.executor);
        assertSame(provided, built.value);
        assertFalse(built.flag);
    }
}
