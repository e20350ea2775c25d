package app.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app bar's fallback for navigating up: it wraps the default function, which declines (returns
 * false). Equality and hash code follow the wrapped function.
 */
public final class NavigateUpFallbackListener implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, kotlin.jvm.internal.FunctionAdapter {

    public final kotlin.jvm.functions.Function0 function = () -> Boolean.FALSE;

    public NavigateUpFallbackListener() {
    }

    @Override
    public final boolean onNavigateUp() {
        return (Boolean) this.function.invoke();
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another NavigateUpFallbackListener can compare equal, even if another function adapter
        // returns the same function.
        if (!(obj instanceof NavigateUpFallbackListener) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
