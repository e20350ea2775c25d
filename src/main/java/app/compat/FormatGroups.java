package app.compat;

import formats.FormatInfo;

/** The key that groups a video's formats in the format sheet: one cell per height. */
public final class FormatGroups {
    private FormatGroups() {
    }

    public static int groupKey(FormatInfo format) {
        return format.height == null ? 0 : format.height;
    }
}
