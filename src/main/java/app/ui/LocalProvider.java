/*
 * Zero-argument lambdas, one shared instance per index, whose invoke chooses its behaviour by
 * index. Some indices throw an error saying no value was provided, and others return null, false,
 * a key factory, a thread-error message or a new namespace-aware XML pull parser. Any index
 * without a case returns Unit. The helper methods switch on the same index, and the reflective and
 * rethrow helpers let invoke throw compose-ui's own error and checked parser errors unchanged.
 */
package app.ui;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class LocalProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Shared instances, one per index in use; for example, each call on LOCAL_24 yields a new
     * parser.
     */
    public static final LocalProvider LOCAL_0 = new LocalProvider(0);
    public static final LocalProvider LOCAL_1 = new LocalProvider(1);
    public static final LocalProvider LOCAL_2 = new LocalProvider(2);
    public static final LocalProvider LOCAL_3 = new LocalProvider(3);
    public static final LocalProvider LOCAL_4 = new LocalProvider(4);
    public static final LocalProvider LOCAL_5 = new LocalProvider(5);
    public static final LocalProvider LOCAL_6 = new LocalProvider(6);
    public static final LocalProvider LOCAL_7 = new LocalProvider(7);
    public static final LocalProvider LOCAL_8 = new LocalProvider(8);
    public static final LocalProvider LOCAL_9 = new LocalProvider(9);
    public static final LocalProvider LOCAL_10 = new LocalProvider(10);
    public static final LocalProvider LOCAL_12 = new LocalProvider(12);
    public static final LocalProvider LOCAL_13 = new LocalProvider(13);
    public static final LocalProvider LOCAL_14 = new LocalProvider(14);
    public static final LocalProvider LOCAL_15 = new LocalProvider(15);
    public static final LocalProvider LOCAL_16 = new LocalProvider(16);
    public static final LocalProvider LOCAL_17 = new LocalProvider(17);
    public static final LocalProvider LOCAL_18 = new LocalProvider(18);
    public static final LocalProvider LOCAL_19 = new LocalProvider(19);
    public static final LocalProvider LOCAL_20 = new LocalProvider(20);
    public static final LocalProvider LOCAL_21 = new LocalProvider(21);
    public static final LocalProvider LOCAL_22 = new LocalProvider(22);
    public static final LocalProvider LOCAL_23 = new LocalProvider(23);
    public static final LocalProvider LOCAL_24 = new LocalProvider(24);
    public static final LocalProvider LOCAL_25 = new LocalProvider(25);
    public static final LocalProvider LOCAL_26 = new LocalProvider(26);
    public static final LocalProvider LOCAL_27 = new LocalProvider(27);
    public static final LocalProvider LOCAL_28 = new LocalProvider(28);
    public static final LocalProvider LOCAL_29 = new LocalProvider(29);
    public final int index;

    public LocalProvider(int index) {
        super(0);
        this.index = index;
    }


    /**
     * Indices 18 to 21 map to their own factories, and every other index, including 22 from
     * invoke, gets DefaultKeyFactory.
     */
    public final keys.KeyFactory getKeyFactory() {
        switch (index) {
            case 18:
                return keyfactories.PrimaryKeyFactory.INSTANCE;
            case 19:
                return keyfactories.SecondaryKeyFactory.INSTANCE;
            case 20:
                return keyfactories.TertiaryKeyFactory.INSTANCE;
            case 21:
                return keyfactories.QuaternaryKeyFactory.INSTANCE;
            default:
                return keyfactories.DefaultKeyFactory.INSTANCE;
        }
    }

    /**
     * Returns false for every index; the cases for 3, 10 and 11 give the same result as the
     * default.
     */
    public final Boolean getFalse() {
        switch (index) {
            case 3:
            case 10:
            case 11:
                return false;
            default:
                return false;
        }
    }

    // Default value or factory of the local selected by index.
    @Override
    public final Object invoke() {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            switch (index) {
            case 0:
                // noLocalProvidedFor throws compose-ui's error for this name, and the throw that
                // follows only ends the branch for the compiler.
                noLocalProvidedFor("LocalInputManager");
                throw null;
            case 1:
                noLocalProvidedFor("LocalLayoutDirection");
                throw null;
            case 2:
                // Indices 2, 4, 5 and 12 default to null.
                return null;
            case 3:
                return getFalse();
            case 4:
                return null;
            case 5:
                return null;
            case 6:
                noLocalProvidedFor("LocalTextToolbar");
                throw null;
            case 7:
                noLocalProvidedFor("LocalUriHandler");
                throw null;
            case 8:
                noLocalProvidedFor("LocalViewConfiguration");
                throw null;
            case 9:
                noLocalProvidedFor("LocalWindowInfo");
                throw null;
            case 10:
                return getFalse();
            case 11:
                return getFalse();
            case 12:
                return null;
            case 13:
                // Index 13 throws its IllegalStateException directly instead of going through
                // compose-ui.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present".toString());
            case 14:
                // The message is returned, not thrown.
                return threadErrorMessage();
            case 15:
                return threadErrorMessage();
            case 16:
                return threadErrorMessage();
            case 18:
                return getKeyFactory();
            case 19:
                return getKeyFactory();
            case 20:
                return getKeyFactory();
            case 21:
                return getKeyFactory();
            case 22:
                return getKeyFactory();
            case 23:
                return getFalse();
            case 24:
                // Namespace awareness is set on the factory before creation, so each new parser
                // inherits it.
                try {
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    return factory.newPullParser();
                } catch (XmlPullParserException e) {
                    // XmlPullParserException is checked, and rethrow lets it leave invoke without
                    // being declared.
                    throw rethrow(e);
                }
            // Any index without a case, such as 17 or 25 to 29, returns Unit.
            default:
                return unit;
        }
    }

    /**
     * The thread name is read at call time; for example, index 14 on a thread named main gives
     * "Must be called on a background thread, was called on main."
     */
    public final String threadErrorMessage() {
        switch (index) {
            case 14:
                return "Must be called on a background thread, was called on " + Thread.currentThread().getName() + ".";
            case 15:
                return "Must be called on a blocking thread, was called on " + Thread.currentThread().getName() + ".";
            default:
                return "Must not be called on a main thread, was called on " + Thread.currentThread().getName() + ".";
        }
    }

    /**
     * compose-ui's CompositionLocalsKt.noLocalProvidedFor is private (its accessor is synthetic), so
     * it is called by name; it always throws its IllegalStateException, which is rethrown as is.
     */
    private static Void noLocalProvidedFor(String name) {
        // getDeclaredMethod with setAccessible reaches the private method, and the null receiver
        // works because it is a static file-level member.
        try {
            java.lang.reflect.Method method = androidx.compose.ui.platform.CompositionLocalsKt.class.getDeclaredMethod("noLocalProvidedFor", String.class);
            method.setAccessible(true);
            return (Void) method.invoke(null, name);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Unwrapping InvocationTargetException makes callers see compose-ui's own
            // IllegalStateException.
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Lookup or access failures are wrapped in IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the unchecked cast does nothing at runtime, so the original Throwable
        // propagates; the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
