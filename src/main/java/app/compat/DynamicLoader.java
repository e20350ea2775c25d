package app.compat;

import formats.FormatInfo;

/** The key that groups a video's formats in the format sheet: one cell per height. */
public final class DynamicLoader {
    private DynamicLoader() {
    }

    public static int groupKey(FormatInfo format) {
        return format.height == null ? 0 : format.height;
    }
}
