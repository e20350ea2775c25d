package app.ui5;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;

public final class SlotGroupIterable implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {

    public final androidx.compose.runtime.SlotTable table;
    public final int startIndex;
    public final int modCount;

    public SlotGroupIterable(int start, int version, androidx.compose.runtime.SlotTable table) {
        this.table = table;
        this.startIndex = start;
        this.modCount = version;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        androidx.compose.runtime.SlotTable slots = this.table;
        Iterator<Object> result;
        // The table version must match the one captured at construction; any change since then
        // fails fast.
        if (slots.getVersion$runtime_release() != this.modCount) {
            throw new ConcurrentModificationException();
        }
        HashMap anchorData = slots.getSourceInformationMap$runtime_release();
        androidx.compose.runtime.GroupSourceInformation groupData = null;
        int index = this.startIndex;
        if (anchorData != null) {
            // Anchors cannot be looked up while a writer is active.
            if (slots.getWriter$runtime_release()) {
                androidx.compose.runtime.ComposerKt.composeImmediateRuntimeError("use active SlotWriter to crate an anchor for location instead");
                throw null;
            }
            androidx.compose.runtime.Anchor anchor = null;
            // An index outside 0 to X-1 gets no anchor, so iteration falls back to the plain slot
            // range.
            if (index >= 0 && index < slots.getGroupsSize()) {
                ArrayList anchors = slots.getAnchors$runtime_release();
                int position = k8.r0_2.W(anchors, index, slots.getGroupsSize());
                // A negative search result means there is no anchor at this index.
                if (position >= 0) {
                    anchor = (androidx.compose.runtime.Anchor) anchors.get(position);
                }
            }
            if (anchor != null) {
                groupData = (androidx.compose.runtime.GroupSourceInformation) anchorData.get(anchor);
            }
        }
        if (groupData != null) {
            d_2 groupState = new d_2();
            result = new g3_2(slots, index, groupData, groupState);
        } else {
            // Without anchored group data, iteration starts at the slot right after index.
            result = new t0_2(index + 1, k8.r0_2.g(slots.getGroups(), index) + index, slots);
        }
        return result;
    }
}
