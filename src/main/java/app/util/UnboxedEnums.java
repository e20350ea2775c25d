package app.util;

/**
 * Helpers of R8's enum unboxing: an enum value is kept as its ordinal + 1, and 0 stands for null.
 */
public final class UnboxedEnums {
    private UnboxedEnums() {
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

    /** The null check of LongPress's hit category (0 is null). */
    public static void checkCategory(int value, String name) {
        checkParameter(value, name);
    }

    /** LongPress's hit category: 1 a link, 2 an image link, 3 anything else. */
    public static String categoryName(int value) {
        return value == 1 ? "LINK" : value == 2 ? "IMAGE_LINK" : value == 3 ? "UNKNOWN" : "null";
    }
}
