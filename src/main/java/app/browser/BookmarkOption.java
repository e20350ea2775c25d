package app.browser;

/** The bookmark item menu, in menu order. */
public enum BookmarkOption {
    NEW_TAB, BACKGROUND_TAB, SHARE, COPY_LINK, DELETE, EDIT
}
