package app.ui4;

import app.ui.LocalProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the single LocalProvider function. Equality and hash code follow the wrapped function.
 */
public final class CoroutineScopeHolder implements kotlin.jvm.internal.FunctionAdapter {

    public final kotlin.jvm.functions.Function0 function = LocalProvider.INSTANCE;

    public CoroutineScopeHolder() {
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another CoroutineScopeHolder can compare equal, even if another pg.f_2 returns the
        // same function.
        if (!(obj instanceof CoroutineScopeHolder) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
