package util;

/**
 * The hash steps R8 outlined from the data classes' hashCode(): each adds one field's hash to the
 * running result and multiplies by the given factor.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static int hashString(String value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }

    public static int hashInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    public static int hashLong(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }
}
