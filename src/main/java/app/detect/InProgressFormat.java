package app.detect;

/** A format of the sheet whose download is in progress: its position in the sheet. */
public final class InProgressFormat {
    public final int position;

    public InProgressFormat(int position) {
        this.position = position;
    }
}
