package app.ui;

public final class DisposeAdapter implements w.o0_2 {
    public final DelegatingMapProvider delegate;

    public DisposeAdapter(DelegatingMapProvider delegatingMapProvider) {
        this.delegate = delegatingMapProvider;
    }

    /**
     * Runs the delegate's onDispose task and does nothing with the map.
     */
    @Override
    public final void b() {
        this.delegate.onDispose.d();
    }
}
