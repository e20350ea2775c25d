/*
 * A shared RunningCountListener that ignores every count change, for callers that need no
 * reaction.
 */
package app.notify;

public final class NoOpCountListener implements RunningCountListener {
    public static final NoOpCountListener INSTANCE = new NoOpCountListener();

    @Override
    public final void onCountChanged(int runningCount) {
    }
}
