/*
 * Tells DiffUtil how to compare InProgressVideo entries. Two entries are the same item when their
 * id fields match, and have the same contents when Intrinsics.areEqual, a null-aware equals,
 * holds. type selects a branch, but every type value gives the same result.
 */
package bookmarks;

import androidx.recyclerview.widget.DiffUtil;

import app.download.progress.InProgressVideo;

import kotlin.jvm.internal.Intrinsics;

public final class ItemComparator extends DiffUtil.ItemCallback<InProgressVideo> {
    public final int type;
    public ItemComparator(int type) {
        this.type = type;
    }
    public final boolean areContentsTheSame(InProgressVideo listItem, InProgressVideo listItem2) {
        switch (type) {
            case 1:
                return Intrinsics.areEqual(listItem, listItem2);
            default:
                return Intrinsics.areEqual(listItem, listItem2);
        }
    }

    public final boolean areItemsTheSame(InProgressVideo listItem, InProgressVideo listItem2) {
        switch (type) {
            case 1:
                return listItem.id == listItem2.id;
            default:
                return listItem.id == listItem2.id;
        }
    }
}
