/*
 * Acts as a Compose disposable-effect result whose dispose() runs the onDispose callback held by
 * the given DelegatingMapProvider.
 */
package app.ui;

public final class DisposeAdapter implements androidx.compose.runtime.DisposableEffectResult {
    public final DelegatingMapProvider delegate;

    public DisposeAdapter(DelegatingMapProvider delegatingMapProvider) {
        this.delegate = delegatingMapProvider;
    }

    @Override
    public final void dispose() {
        // The callback runs again on each dispose() call, and a null provider makes this throw.
        this.delegate.onDispose.invoke();
    }
}
