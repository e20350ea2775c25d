package app.util;

/**
 * Helpers of R8's enum unboxing: an enum value is kept as its ordinal + 1, and 0 stands for null.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The null check of an enum parameter (0 is null). */
    public static void checkParameter(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: method " + name);
        }
    }

    /** UiConfiguration's tab layout: 1 the strip under the toolbar, 2 the drawer. */
    public static String tabConfigurationName(int value) {
        return value == 1 ? "DESKTOP" : value == 2 ? "DRAWER" : "null";
    }

    /** UiConfiguration's bookmark drawer side: 1 left, 2 right. */
    public static String bookmarkConfigurationName(int value) {
        return value == 1 ? "LEFT" : value == 2 ? "RIGHT" : "null";
    }
}
