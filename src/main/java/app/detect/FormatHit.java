package app.detect;

/** A format of the sheet whose download is in progress: its position in the sheet. */
public final class FormatHit {
    public final int id;

    public FormatHit(int id) {
        this.id = id;
    }
}
