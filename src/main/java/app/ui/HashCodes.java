package app.ui;

/** The hash of an unboxed enum value (its ordinal + 1), as the enum's own hashCode would stand in. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
