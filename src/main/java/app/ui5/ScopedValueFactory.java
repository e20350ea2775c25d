package app.ui5;

/**
 * Base class built from the default factory; policy is kept separately for each value this
 * creates.
 */
public final class ScopedValueFactory extends w1_2 {
    public final d3_2 policy;

    public ScopedValueFactory(d3_2 policy, kotlin.jvm.functions.Function0 defaultFactory) {
        super(defaultFactory);
        this.policy = policy;
    }

    @Override // app.ui5.w1_2
    public final x1_2 b(Object obj) {
        // The third argument is true exactly when the wrapped value is null.
        return new x1_2(this, obj, obj == null, this.policy, true);
    }
}
