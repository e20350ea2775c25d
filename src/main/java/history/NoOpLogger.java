/*
 * A VisitLogger whose log ignores both arguments; one shared instance.
 */
package history;

public final class NoOpLogger implements VisitLogger {

    public static final NoOpLogger instance = new NoOpLogger();

    @Override
    public final void log(String title, String url) {
    }
}
