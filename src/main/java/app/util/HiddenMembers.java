/*
 * Resolves fields, methods and constructors by name with reflection, makes them accessible, and
 * reads, writes, calls or instantiates them. field and call walk the class chain from the target's
 * own class upward, so the most derived declaration wins; get and set build on field. call and
 * create choose the first member whose parameter types fit the given arguments. Reflective
 * failures come back as IllegalStateException, while an exception thrown by the invoked code
 * itself is rethrown unchanged.
 */
package app.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The library copies' way to members that the served libraries keep non-public (private fields and
 * methods, package-private classes, mangled or synthetic JVM names), by name. A Class target means a
 * static member of that class; otherwise a member of the target's class or a superclass (methods
 * also through its interfaces). Overloads are told apart by the argument types.
 */
public final class HiddenMembers {
    private HiddenMembers() {
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler treats a checked exception as unchecked;
        // callers write throw sneaky(...) only to satisfy flow analysis, since this never returns.
        throw (T) thrown;
    }

    public static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Field field(Object target, String name) {
        // Walking from subclass to superclass means a field shadowed in a subclass is found before
        // the one it hides.
        for (Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalStateException(new NoSuchFieldException(name));
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object target, String name) {
        try {
            // A Class target reads a static field, which takes a null receiver.
            return (T) field(target, name).get(target instanceof Class ? null : target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object target, String name, Object value) {
        try {
            field(target, name).set(target instanceof Class ? null : target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T call(Object target, String name, Object... args) {
        boolean isStatic = target instanceof Class;
        List<Method> candidates = new ArrayList<>();
        // Declared methods of the most derived class come first in the candidate list, so its
        // overload or override is tried before those of superclasses.
        for (Class<?> type = isStatic ? (Class<?>) target : target.getClass(); type != null; type = type.getSuperclass()) {
            candidates.addAll(Arrays.asList(type.getDeclaredMethods()));
        }
        if (!isStatic) {
            // getMethods adds public methods, including ones inherited from interfaces, that the
            // declared-method walk does not reach.
            candidates.addAll(Arrays.asList(target.getClass().getMethods()));
        }
        // The first fitting candidate is invoked; with null arguments several overloads can fit,
        // and list order decides.
        for (Method method : candidates) {
            if (method.getName().equals(name) && fits(method.getParameterTypes(), args)) {
                try {
                    method.setAccessible(true);
                    return (T) method.invoke(isStatic ? null : target, args);
                } catch (InvocationTargetException e) {
                    // The cause is unwrapped, so callers see the library's own exception rather
                    // than InvocationTargetException.
                    throw sneaky(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(new NoSuchMethodException(name));
    }

    /** An instance of a non-public library class (package-private or anonymous), by binary name. */
    @SuppressWarnings("unchecked")
    public static <T> T create(String className, Object... args) {
        for (Constructor<?> constructor : type(className).getDeclaredConstructors()) {
            if (fits(constructor.getParameterTypes(), args)) {
                try {
                    constructor.setAccessible(true);
                    return (T) constructor.newInstance(args);
                } catch (InvocationTargetException e) {
                    throw sneaky(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(new NoSuchMethodException(className + ".<init>"));
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            if (type.isPrimitive()) {
                // Arguments arrive boxed, so a primitive parameter is compared against its
                // wrapper: int becomes Integer. A Long argument does not fit an int parameter,
                // since no widening is applied.
                type = java.lang.invoke.MethodType.methodType(type).wrap().returnType();
                // A null argument cannot be unboxed into a primitive parameter, so that candidate
                // is rejected.
                if (args[i] == null) {
                    return false;
                }
            }
            // A null argument fits any reference parameter type.
            if (args[i] != null && !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
