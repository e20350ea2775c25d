package app.browser;

/** The history item menu, in menu order. */
public enum HistoryOption {
    NEW_TAB, BACKGROUND_TAB, SHARE, COPY_LINK, DELETE
}
