package history;

public final class NoOpLogger implements Logger2 {

    /**
     * Shared instance; log ignores both arguments, so nothing is recorded.
     */
    public static final NoOpLogger instance = new NoOpLogger();

    @Override
    public final void log(String str, String str2) {
    }
}
