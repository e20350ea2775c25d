/*
 * A callback that receives a new running count. IncognitoNotificationPresenter and
 * NoOpCountListener implement it.
 */
package app.notify;

public interface RunningCountListener {
    void onCountChanged(int runningCount);
}
