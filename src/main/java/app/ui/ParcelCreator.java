/*
 * One Parcelable creator serving four saved-state types chosen by kind: 0 restores a Compose
 * snapshot mutable state, 1 the empty AbsSavedState, 2 a material ParcelableSparseArray, and any
 * other kind delegates to ExtendableSavedState's own creator. Both createFromParcel forms route to
 * the same branches, the one-argument form passing a null class loader, and newArray sizes an
 * array of the matching type.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.customview.view.AbsSavedState;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.stateful.ExtendableSavedState;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Selects the type; any value other than 0, 1 or 2, negative ones included, takes the
     * ExtendableSavedState branch.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads the value and then a policy code: 0 never-equal, 1 structural, 2 referential, and any
     * other code throws. A null loader falls back to this class's loader so the value can still be
     * read.
     */
    public static ParcelableSnapshotMutableState readMutableState(Parcel parcel, ClassLoader classLoader) {
        if (classLoader == null) {
            classLoader = ParcelCreator.class.getClassLoader();
        }
        Object value = parcel.readValue(classLoader);
        int readInt = parcel.readInt();
        androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy();
        if (readInt != 0) {
            if (readInt == 1) {
                policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
            } else if (readInt != 2) {
                throw new IllegalStateException("Unsupported MutableState policy " + readInt + " was restored");
            } else {
                policy = androidx.compose.runtime.SnapshotStateKt.referentialEqualityPolicy();
            }
        }
        return new ParcelableSnapshotMutableState(value, policy);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return readMutableState(parcel, null);
            case 1:
                // The stored super state must be absent; anything non-null is rejected, since the
                // shared EMPTY_STATE carries no super state.
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 2:
                return new ParcelableSparseArray(parcel, null);
            default:
                return ((Parcelable.ClassLoaderCreator) ExtendableSavedState.CREATOR).createFromParcel(parcel, null);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ParcelableSnapshotMutableState[size];
            case 1:
                return new AbsSavedState[size];
            case 2:
                return new ParcelableSparseArray[size];
            default:
                return new ExtendableSavedState[size];
        }
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                return readMutableState(parcel, classLoader);
            case 1:
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 2:
                return new ParcelableSparseArray(parcel, classLoader);
            default:
                return ((Parcelable.ClassLoaderCreator) ExtendableSavedState.CREATOR).createFromParcel(parcel, classLoader);
        }
    }
}
