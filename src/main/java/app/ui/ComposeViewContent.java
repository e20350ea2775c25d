/*
 * Restart lambda that calls a ComposeView's Content again with the composer given at call time and
 * the flags captured at construction.
 */
package app.ui;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ComposeView composeView;
    public final int changed;

    public ComposeViewContent(ComposeView composeView, int changedFlags) {
        super(2);
        this.composeView = composeView;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // ORing in 1 sets the lowest changed bit before updateChangedFlags adjusts the flags; the
        // second argument is read as a Number, but its value is ignored.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ComposeView composeView = this.composeView;
        composeView.Content(composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
