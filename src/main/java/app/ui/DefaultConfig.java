package app.ui;

/**
 * Holds one shared content block, created once at class load.
 */
public abstract class DefaultConfig {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    static {
        kotlin.jvm.functions.Function2 block = emptyContentBlock();
        content = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1759434350, false, block);
    }

    /**
     * The block is compose-ui's package-private ComposableSingletons$Wrapper_androidKt lambda-1 (the
     * empty content); no public member exposes it, so its INSTANCE is read reflectively.
     */
    private static kotlin.jvm.functions.Function2 emptyContentBlock() {
        try {
            java.lang.reflect.Field instance = Class.forName("androidx.compose.ui.platform.ComposableSingletons$Wrapper_androidKt$lambda-1$1").getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            return (kotlin.jvm.functions.Function2) instance.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
