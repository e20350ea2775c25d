/*
 * The present variant of Option, wrapping one value that may itself be null.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

public final class OptionSome extends Option {
    public final Object some;

    public OptionSome(Object some) {
        this.some = some;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OptionSome)) {
            return false;
        }

        OptionSome optionSomeOther = (OptionSome) other;

        // areEqual compares null-safely, so two instances that both hold null are equal.
        if (!Intrinsics.areEqual(some, optionSomeOther.some)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = some;
        // Null contents hash to 0, which matches equals treating two null values as equal.
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Some(some=" + some + ")";
    }
}
