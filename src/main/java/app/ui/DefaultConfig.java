package app.ui;

/**
 * Holds one shared content block, created once at class load.
 */
public abstract class DefaultConfig {
    public static final composable.ComposableBlock content;

    static {
        runtime.RuntimeLambda block = runtime.RuntimeLambda.DEFAULT_CONFIG_BLOCK;
        content = new composable.ComposableBlock(-1759434350, block, false);
    }
}
