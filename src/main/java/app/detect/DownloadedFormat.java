package app.detect;

/** A format of the sheet whose file is already downloaded: its position in the sheet. */
public final class DownloadedFormat {
    public final int position;

    public DownloadedFormat(int position) {
        this.position = position;
    }
}
