/*
 * Presents an array of enum constants as a read-only, serializable List. Membership and index
 * lookups use the constant's ordinal instead of scanning. A constant counts as present only if the
 * array slot at its ordinal holds that same object, so lookups succeed only for constants stored
 * at their declaration position.
 */
package app.util.enums;

import kotlin.collections.AbstractList;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EnumValueList extends AbstractList implements Serializable {
    public final Enum[] values;

    public EnumValueList(Enum[] values) {
        this.values = values;
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        int ordinal = entry.ordinal();
        Enum[] enumArr = this.values;
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        // Example: for [A, B, C], B has ordinal 1 and values[1] is B, so the result is true. A
        // constant whose ordinal is past the end, or whose slot holds another object, gives false.
        return (ordinal >= 0 && ordinal <= enumArr.length - 1 ? enumArr[ordinal] : null) == entry;
    }

    @Override
    public final Object get(int index) {
        Enum[] enumArr = this.values;
        int length = enumArr.length;
        if (index >= 0 && index < length) {
            return enumArr[index];
        }
        // Out-of-range indexes throw, with both the index and the size in the message.
        throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        int ordinal = entry.ordinal();
        Enum[] enumArr = this.values;
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        return (ordinal >= 0 && ordinal <= enumArr.length - 1 ? enumArr[ordinal] : null) == entry ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        // The result always equals indexOf, because a lookup only checks the single slot at the
        // ordinal.
        return indexOf(entry);
    }
}
