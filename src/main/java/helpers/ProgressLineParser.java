package helpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

/** Reads yt-dlp's last progress line for the in-progress rows. */
public final class ProgressLineParser {
    // "[download]  45.3% of ~ 10.00MiB at 1.20MiB/s ETA 00:05 (frag 2/9)"
    private static final Pattern AMOUNT = Pattern.compile("\\[download]\\s+(\\S+%)\\s+of\\s+~?\\s*(\\S+)");
    private static final Pattern SPEED = Pattern.compile("\\sat\\s+(.+?)(?:\\s+ETA\\s|\\s+\\(|$)");
    private static final Pattern ETA = Pattern.compile("\\sETA\\s+(\\S+)");

    private ProgressLineParser() {
    }

    /**
     * first: how far the download is ("45.3% of 10.00MiB"); second: its speed and time left
     * ("1.20MiB/s, ETA 00:05"). A line that is not a progress line (or none yet) gives two empty
     * texts.
     */
    public static Pair<String, String> describeProgress(String line) {
        Matcher amount = line == null ? null : AMOUNT.matcher(line);
        if (amount == null || !amount.find()) {
            return new Pair<>("", "");
        }
        Matcher speed = SPEED.matcher(line);
        Matcher eta = ETA.matcher(line);
        String status = speed.find(amount.end()) ? speed.group(1) : "";
        if (eta.find(amount.end())) {
            status = status.isEmpty() ? "ETA " + eta.group(1) : status + ", ETA " + eta.group(1);
        }
        return new Pair<>(amount.group(1) + " of " + amount.group(2), status);
    }
}
