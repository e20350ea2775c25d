package app.browser;

import java.lang.reflect.Constructor;

/**
 * Interim bridge. The shared listeners of app.ui4 that the browser uses (SwitchClickListener,
 * MultiActionClickListener, DialogDismissListener, DismissDialogClickListener, CancelListener,
 * HomePermissionListener) name HomeActivity or other screens that join the build last, so the
 * browser can't name them yet. They are made here by class name with the callers' arguments;
 * while a class is not in the build this gives null and the control does nothing. The same holds
 * for DocumentHelper's file-name functions, whose file is kept out of the build by the library
 * copies it holds (their callers use the title unchanged meanwhile). When they join, the callers
 * name them directly again and this class goes.
 */
public final class PendingJoin {
    private PendingJoin() {
    }

    public static <T> T create(String className, Object... args) {
        Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException notYetJoined) {
            return null;
        }
        for (Constructor<?> constructor : type.getConstructors()) {
            if (constructor.getParameterCount() == args.length) {
                try {
                    @SuppressWarnings("unchecked")
                    T listener = (T) constructor.newInstance(args);
                    return listener;
                } catch (ReflectiveOperationException | IllegalArgumentException wrongConstructor) {
                    // another constructor of the same arity may take these arguments
                }
            }
        }
        throw new IllegalStateException("No constructor of " + className + " takes these arguments");
    }

    /** Calls a static function (or one of a Kotlin object or companion) by name; null while its class is not in the build. */
    public static <T> T call(String className, String function, Object... args) {
        Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException notYetJoined) {
            return null;
        }
        Object receiver = null;
        for (String holder : new String[]{"INSTANCE", "Companion"}) {
            try {
                receiver = type.getField(holder).get(null);
                type = receiver.getClass();
                break;
            } catch (ReflectiveOperationException notThisHolder) {
                // a plain static function
            }
        }
        for (java.lang.reflect.Method method : type.getMethods()) {
            if (method.getName().equals(function) && method.getParameterCount() == args.length) {
                try {
                    @SuppressWarnings("unchecked")
                    T result = (T) method.invoke(java.lang.reflect.Modifier.isStatic(method.getModifiers()) ? null : receiver, args);
                    return result;
                } catch (ReflectiveOperationException failed) {
                    throw new IllegalStateException(className + "." + function, failed);
                }
            }
        }
        throw new IllegalStateException("No function " + className + "." + function);
    }
}
