package logging;

import app.logging.AppLogger;

/** The Logger that writes to the app's debug log. */
public final class DefaultLogger implements Logger {
    @Override
    public void log(String tag, String message) {
        AppLogger.log(tag, message);
    }
}
