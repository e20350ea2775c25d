/*
 * Forwards each call made on a dynamic proxy to a target object by reflection. The method is
 * looked up again by its declaring-class name in the target's class loader. The proxy's interface
 * and the class the target uses can therefore be distinct Class objects that share a name.
 */
package app.proxy;

import java.lang.Object;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProxyHandler implements InvocationHandler {
    public final Object target;

    public ProxyHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object obj = target;
        ClassLoader targetClassLoader = obj.getClass().getClassLoader();

        try {
            // Use the target object's class loader to resolve the proxy method's declaring class and parameter types
            String className = method.getDeclaringClass().getName();
            Class<?> clazz = Class.forName(className, true, targetClassLoader);
            Class<?>[] parameterTypes = method.getParameterTypes();
            String name = method.getName();
            return clazz.getDeclaredMethod(name, parameterTypes).invoke(obj, args);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception instead of the reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // Lookup failures, such as a method not declared directly on the named class, become a
            // RuntimeException.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
