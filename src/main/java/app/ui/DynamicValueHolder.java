/*
 * Wraps a Compose MutableState as a composition-local value holder: reading the local returns the
 * state's current value, and providing it hands off to the runtime's own DynamicValueHolder built
 * over the same state.
 */
package app.ui;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class DynamicValueHolder implements androidx.compose.runtime.ValueHolder {
    public final androidx.compose.runtime.MutableState state;

    public DynamicValueHolder(ParcelableSnapshotMutableState parcelableSnapshotMutableState) {
        this.state = parcelableSnapshotMutableState;
    }

    @Override // androidx.compose.runtime.ValueHolder
    public final Object readValue(androidx.compose.runtime.PersistentCompositionLocalMap scope) {
        // The composition-local scope is not consulted; each read goes straight to the state, so
        // it reflects the latest assigned value.
        return this.state.getValue();
    }

    @Override // androidx.compose.runtime.ValueHolder (the copy lost it; the library's own holder builds it)
    public final androidx.compose.runtime.ProvidedValue toProvided(androidx.compose.runtime.CompositionLocal local) {
        return new androidx.compose.runtime.DynamicValueHolder(this.state).toProvided(local);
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
        // Holders are equal when their states are equal, and hashCode uses the same state, which
        // keeps the two consistent.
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
