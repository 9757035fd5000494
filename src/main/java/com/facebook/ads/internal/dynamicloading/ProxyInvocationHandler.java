/*
 * Serves as the handler behind a dynamic proxy, either capturing which method was called or
 * relaying the call to a target object that may live in another class loader. In mode 0 the target
 * must be a MethodCaptor, and every call except toString stores its Method there and returns null.
 * In any other mode, the method is looked up again by name and parameter types, then invoked on
 * the target.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {
   public final int mode;
   public final Object target;

   public ProxyInvocationHandler(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
       // Mode 0 records the invoked method; any other mode forwards the call reflectively to the target
       switch (this.mode) {
           case 0: {
               if (!"toString".equals(method.getName())) {
                   ((MethodCaptor) this.target).lastMethod = method;
               }
               return null;
           }
           default: {
               ClassLoader classLoader = this.target.getClass().getClassLoader();

               try {
                   // Resolving the declaring class by name in the target's own loader lets a proxy
                   // interface from one loader reach a same-named type loaded elsewhere.
                   Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                   Class<?>[] parameterTypes = method.getParameterTypes();
                   Method declaredMethod = declaringClass.getDeclaredMethod(method.getName(), parameterTypes);
                   return declaredMethod.invoke(this.target, args);
               } catch (InvocationTargetException e) {
                   // Unwrapping rethrows the target's own exception instead of the reflection
                   // wrapper.
                   throw e.getTargetException();
               } catch (ReflectiveOperationException e2) {
                   throw new RuntimeException("Reflection failed for method " + method, e2);
               }
           }
       }
   }
}
