package page;

/** Which bookmark folder the bookmark drawer shows: INITIAL is the root folder. */
public enum PageMode {
    INITIAL,
    FOLDER
}
