package app.database;

/** The root bookmark folder, whose title is empty. */
public final class RootFolder extends FolderType {
    public static final RootFolder INSTANCE = new RootFolder();

    private RootFolder() {
        super("");
    }
}
