/*
 * Wraps a focus direction as a one-argument Kotlin lambda over FocusTargetNode. Each call asks
 * Compose to move focus from that node in the stored direction, through a reflective call, and
 * turns a null answer into true. Both kinds run the same call and give the same result.
 */
package app.ui;

public final class PredicateAdapter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final androidx.compose.ui.focus.FocusDirection direction;

    public PredicateAdapter(androidx.compose.ui.focus.FocusDirection direction, int kind) {
        super(1);
        this.kind = kind;
        this.direction = direction;
    }

    public final Boolean matches(androidx.compose.ui.focus.FocusTargetNode node) {
        int i = this.kind;
        // z holds the default used when the reflective call returns null.
        boolean z = true;
        androidx.compose.ui.focus.FocusDirection direction = this.direction;
        switch (i) {
            case 0:
                // FocusTransactionsKt.requestFocus(FocusDirection) has a mangled JVM name Java can't
                // write, and a FocusDirection's hashCode() is its value.
                Boolean result;
                try {
                // The method is looked up again on every call. An exception thrown inside
                // requestFocus reaches the catch as an InvocationTargetException and is rethrown
                // wrapped in IllegalStateException.
                result = (Boolean) androidx.compose.ui.focus.FocusTransactionsKt.class.getMethod("requestFocus-Mxy_nc0", androidx.compose.ui.focus.FocusTargetNode.class, int.class).invoke(null, node, direction.hashCode());
                } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
                // A null result counts as true, so only an explicit false from requestFocus gives
                // false.
                return Boolean.valueOf(result != null ? result.booleanValue() : true);
            default:
                Boolean result2;
                try {
                result2 = (Boolean) androidx.compose.ui.focus.FocusTransactionsKt.class.getMethod("requestFocus-Mxy_nc0", androidx.compose.ui.focus.FocusTargetNode.class, int.class).invoke(null, node, direction.hashCode());
                } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
                if (result2 != null) {
                    z = result2.booleanValue();
                }
                return Boolean.valueOf(z);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both cases call matches, which then switches on kind a second time.
        switch (this.kind) {
            case 0:
                return matches((androidx.compose.ui.focus.FocusTargetNode) obj);
            default:
                return matches((androidx.compose.ui.focus.FocusTargetNode) obj);
        }
    }
}
