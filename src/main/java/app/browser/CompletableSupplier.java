/*
 * Returns its stored target as a CompletableSource on every get(), so each deferred subscription
 * reuses that same source.
 */
package app.browser;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

/** Kind 1: supplies the wrapped step when a deferred stream starts. */
public final class CompletableSupplier implements Supplier<CompletableSource> {
    public final int kind;
    public final Object target;

    public CompletableSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public CompletableSource get() {
        // Throws ClassCastException at subscription when target is not a CompletableSource.
        return (CompletableSource) target;
    }
}
