package app.ui;

import java.util.Map;

/**
 * performSave() always goes to the source. onDispose is only held here, for DisposeAdapter to run.
 */
public final class DelegatingMapProvider implements androidx.compose.runtime.saveable.SaveableStateRegistry {
    public final kotlin.jvm.functions.Function0 onDispose;
    public final androidx.compose.runtime.saveable.SaveableStateRegistry delegate;

    public DelegatingMapProvider(androidx.compose.runtime.saveable.SaveableStateRegistry source, RemovalTask removalTask) {
        this.onDispose = removalTask;
        this.delegate = source;
    }

    @Override
    public final Map performSave() {
        return this.delegate.performSave();
    }

    // The rest of the registry interface goes to the source too (the original delegates it with `by`).
    @Override
    public final boolean canBeSaved(Object value) {
        return this.delegate.canBeSaved(value);
    }

    @Override
    public final Object consumeRestored(String key) {
        return this.delegate.consumeRestored(key);
    }

    @Override
    public final androidx.compose.runtime.saveable.SaveableStateRegistry.Entry registerProvider(String key, kotlin.jvm.functions.Function0 valueProvider) {
        return this.delegate.registerProvider(key, valueProvider);
    }
}
