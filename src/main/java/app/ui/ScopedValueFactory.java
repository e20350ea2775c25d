/*
 * A providable composition local that stamps every default provided value with the snapshot
 * mutation policy given at construction, recording whether the value is null and setting the final
 * flag to true.
 */
package app.ui;

public final class ScopedValueFactory extends androidx.compose.runtime.ProvidableCompositionLocal {
    public final androidx.compose.runtime.SnapshotMutationPolicy policy;

    public ScopedValueFactory(androidx.compose.runtime.SnapshotMutationPolicy policy, kotlin.jvm.functions.Function0 defaultFactory) {
        super(defaultFactory);
        this.policy = policy;
    }

    @Override // androidx.compose.runtime.ProvidableCompositionLocal
    public final androidx.compose.runtime.ProvidedValue defaultProvidedValue$runtime_release(Object obj) {
        return new androidx.compose.runtime.ProvidedValue(this, obj, obj == null, this.policy, null, null, true);
    }
}
