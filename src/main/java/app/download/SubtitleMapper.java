/*
 * One Function1 class with four shared instances chosen by kind: format id to string, File to
 * absolute path, a file-name test for image or subtitle extensions, and String.valueOf as the
 * fallback. invoke switches on kind and casts its argument to the type that case expects, so an
 * argument of the wrong type throws ClassCastException.
 */
package app.download;

import java.io.File;

import java.util.regex.Pattern;

import formats.FormatInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SubtitleMapper extends Lambda implements Function1 {
    public static final SubtitleMapper FILE_ABSOLUTE_PATH = new SubtitleMapper(1);
    public static final SubtitleMapper IS_IMAGE_OR_SUBTITLE = new SubtitleMapper(2);
    public static final SubtitleMapper FORMAT_ID = new SubtitleMapper(0);
    public static final SubtitleMapper TO_STRING = new SubtitleMapper(3);
    public final int kind;

    public SubtitleMapper(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FormatInfo formatInfo = (FormatInfo) obj;
                Intrinsics.checkNotNullParameter(formatInfo, "it");
                return String.valueOf(formatInfo.formatId);
            case 1:
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "it");
                return file.getAbsolutePath();
            case 2:
                String str = (String) obj;
                Intrinsics.checkNotNullExpressionValue(str, "it");
                boolean z = true;
                // Both patterns match only at the end of the name and are case-sensitive; for
                // example, "clip.en.vtt" gives true while "clip.vtt.mp4" and "CLIP.JPG" give
                // false. The "srv." entry accepts any one character after srv.
                if (!Pattern.compile("\\.(jpg|png)$").matcher(str).find()) {
                    if (!Pattern.compile("\\.(lrc|vtt|srt|ass|json3|srv.|ttml)$").matcher(str).find()) {
                        z = false;
                    }
                }
                return Boolean.valueOf(z);
            default:
                // Kind 3 and any other value land here; a null argument yields the string "null".
                return String.valueOf((String) obj);
        }
    }
}
