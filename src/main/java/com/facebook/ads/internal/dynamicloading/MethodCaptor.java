package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Learns which interface method a call names by calling it on a recording proxy and then reading
 * lastMethod.
 */
public final class MethodCaptor {
    /**
     * Mode 0 points the handler back here, so each proxy call stores its Method in lastMethod.
     */
    public final ProxyInvocationHandler handler = new ProxyInvocationHandler(this, 0);
    /**
     * Null until the first non-toString proxy call; each later call overwrites it.
     */
    public Method lastMethod;

    public final Object proxyOf(Class<?> cls) {
        ClassLoader classLoader = DynamicLoaderFallback.class.getClassLoader();
        // cls must be an interface that DynamicLoaderFallback's loader can see.
        return cls.cast(Proxy.newProxyInstance(classLoader, new Class[]{cls}, this.handler));
    }
}
