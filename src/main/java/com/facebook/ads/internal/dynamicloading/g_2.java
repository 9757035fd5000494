package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class g_2 {
    /**
     * Mode 0 points the handler back here, so each proxy call stores its Method in a.
     */
    public final f b = new f(this, 0);
    public Method a;

    public final Object a(Class<?> cls) {
        final f handler = this.b;
        ClassLoader classLoader = DynamicLoaderFallback.class.getClassLoader();
        // cls must be an interface that DynamicLoaderFallback's loader can see.
        Object cast = cls.cast(Proxy.newProxyInstance(classLoader, new Class[]{cls}, handler));
        return cast;
    }
}
