package logging;

/** A tagged debug log. */
public interface Logger {
    void log(String tag, String message);
}
