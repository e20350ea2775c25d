package app.ui4;

import app.ui.LocalProvider;

import od.c1_2;

/**
 * Wraps the single LocalProvider function. Equality and hash code follow the wrapped function.
 */
public final class CoroutineScopeHolder implements pg.f_2 {

    public final og.a_2 function = LocalProvider.INSTANCE;

    public CoroutineScopeHolder() {
    }

    @Override
    public final cg.e_2 a() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another CoroutineScopeHolder can compare equal, even if another pg.f_2 returns the
        // same function.
        if (!(obj instanceof CoroutineScopeHolder) || !(obj instanceof pg.f_2)) {
            return false;
        }
        return c1_2.c(a(), ((pg.f_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
