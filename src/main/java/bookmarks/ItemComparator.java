package bookmarks;

import app.dispatch.ItemComparatorBase;

import model.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemComparator extends ItemComparatorBase {
    public final int type;
    public ItemComparator(int type) {
        this.type = type;
    }
    /**
     * Every type gives the same answer here: contents match by equality of the whole items.
     */
    public final boolean areContentsTheSame(ListItem listItem, ListItem listItem2) {
        switch (type) {
            case 1:
                return Intrinsics.areEqual(listItem, listItem2);
            default:
                return Intrinsics.areEqual(listItem, listItem2);
        }
    }

    /**
     * Items count as the same when their ids match, whatever the type.
     */
    public final boolean areItemsTheSame(ListItem listItem, ListItem listItem2) {
        switch (type) {
            case 1:
                return listItem.id == listItem2.id;
            default:
                return listItem.id == listItem2.id;
        }
    }
}
