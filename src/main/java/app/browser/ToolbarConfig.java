package app.browser;

/** How the toolbars behave: mode 2 lets the home button slide them out of view; 1 keeps them fixed. */
public final class ToolbarConfig {
    public final int mode;

    public ToolbarConfig(int mode) {
        this.mode = mode;
    }
}
