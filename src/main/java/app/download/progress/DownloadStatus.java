/*
 * The three states a download row can be in, stored by name.
 */
package app.download.progress;

public enum DownloadStatus {
    DOWNLOADING,
    PAUSED,
    ERROR
}
