package app.ui5;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

/**
 * Equality and hash follow the wrapped state object, so two holders of the same state are equal.
 */
public final class DynamicValueHolder implements n3_2 {
    public final m1_2 state;

    public DynamicValueHolder(ParcelableSnapshotMutableState parcelableSnapshotMutableState) {
        this.state = parcelableSnapshotMutableState;
    }

    @Override // app.ui5.n3_2
    public final Object a(v1_2 scope) {
        return this.state.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicValueHolder)) {
            return false;
        }
        DynamicValueHolder other = (DynamicValueHolder) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.state, other.state);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
