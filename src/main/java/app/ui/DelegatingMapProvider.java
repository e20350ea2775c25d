package app.ui;

import java.util.Map;

/**
 * a() always goes to the source. onDispose is only held here, for DisposeAdapter to run.
 */
public final class DelegatingMapProvider implements e0.a_2 {
    public final og.a_2 onDispose;
    public final e0.a_2 delegate;

    public DelegatingMapProvider(e0.b_2 source, RemovalTask removalTask) {
        this.onDispose = removalTask;
        this.delegate = source;
    }

    @Override
    public final Map a() {
        return this.delegate.a();
    }
}
