package app.browser;

/** The bookmark folder menu, in menu order. */
public enum FolderOption {
    RENAME, DELETE
}
