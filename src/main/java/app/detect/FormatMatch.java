package app.detect;

/** A format of the sheet whose file is already downloaded: its position in the sheet. */
public final class FormatMatch {
    public final int id;

    public FormatMatch(int id) {
        this.id = id;
    }
}
