package app.util;

import java.util.Locale;

/** A video's length as the lists show it: "m:ss", or "h:mm:ss" from an hour up. */
public final class TimeFormat {
    private TimeFormat() {
    }

    public static String durationText(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%d:%02d", minutes, rest);
    }
}
