package app.util;

/** A well-mixed 32-bit hash of a string (FNV-1a over its characters, then a final avalanche). */
public final class StringHashing {
    private StringHashing() {
    }

    public static int hash(String text) {
        int hash = 0x811c9dc5;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash ^ text.charAt(i)) * 0x01000193;
        }
        hash ^= hash >>> 16;
        hash *= 0x85ebca6b;
        hash ^= hash >>> 13;
        hash *= 0xc2b2ae35;
        return hash ^ (hash >>> 16);
    }
}
