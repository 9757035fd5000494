/*
 * Checks two reflection proxy helpers in one test. A MethodCaptor proxy records the last interface
 * method called on it. A java.lang.reflect.Proxy built on ProxyInvocationHandler passes each call
 * through to a real list.
 */
package com.facebook.ads.internal.dynamicloading;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DynamicLoadingProxyTest {
    @Test
    public void recorderKeepsLastCallAndForwarderCallsTarget() throws Exception {
        MethodCaptor recorder = new MethodCaptor();
        Comparable<String> captured = (Comparable<String>) recorder.proxyOf(Comparable.class);
        captured.toString();
        assertNull(recorder.lastMethod);
        assertThrows(NullPointerException.class, () -> captured.compareTo("x"));
        // Comparable's compareTo takes the erased type Object, so that is the parameter type
        // getMethod must be given.
        assertEquals(Comparable.class.getMethod("compareTo", Object.class), recorder.lastMethod);

        List<String> target = new ArrayList<>();
        List<String> forwarded = (List<String>) Proxy.newProxyInstance(List.class.getClassLoader(), new Class<?>[]{List.class}, new ProxyInvocationHandler(target, 1));
        forwarded.add("story");
        assertEquals(1, forwarded.size());
        assertEquals("story", target.get(0));
        // get(3) on a one-element list must reach the caller as the list's own
        // IndexOutOfBoundsException, not wrapped in a reflection exception.
        assertThrows(IndexOutOfBoundsException.class, () -> forwarded.get(3));
    }
}
