package app.page;

/** Which bookmark folder the bookmark drawer shows: HOME is the root folder. */
public enum PageKind {
    HOME,
    FOLDER
}
