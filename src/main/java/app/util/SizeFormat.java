package app.util;

import android.content.Context;
import android.text.format.Formatter;

/** A file's size as the lists show it ("12.3 MB"), in the units of the device's locale. */
public final class SizeFormat {
    private SizeFormat() {
    }

    public static String sizeText(Long bytes, Context context) {
        return bytes == null ? null : Formatter.formatFileSize(context, bytes);
    }
}
