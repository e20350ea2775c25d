package app.database;

/** A bookmark folder: the root, or a folder with a title. */
public class FolderType {
    public final String title;

    public FolderType(String title) {
        this.title = title;
    }

    /** The folder of a title: the root for an empty one. */
    public static FolderType of(String title) {
        return title == null || title.isEmpty() ? RootFolder.INSTANCE : new FolderType(title);
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FolderType && title.equals(((FolderType) other).title);
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public String toString() {
        return title;
    }
}
