package app.ui5;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;

public final class SlotGroupIterable implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {

    public final q2_2 table;
    public final int startIndex;
    public final int modCount;

    public SlotGroupIterable(int start, int version, q2_2 table) {
        this.table = table;
        this.startIndex = start;
        this.modCount = version;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        q2_2 slots = this.table;
        Iterator<Object> result;
        // The table version must match the one captured at construction; any change since then
        // fails fast.
        if (slots.d0 != this.modCount) {
            throw new ConcurrentModificationException();
        }
        HashMap anchorData = slots.f0;
        u0_2 groupData = null;
        int index = this.startIndex;
        if (anchorData != null) {
            // Anchors cannot be looked up while a writer is active.
            if (slots.c0) {
                u8.n_2.q("use active SlotWriter to crate an anchor for location instead");
                throw null;
            }
            c_2 anchor = null;
            // An index outside 0 to X-1 gets no anchor, so iteration falls back to the plain slot
            // range.
            if (index >= 0 && index < slots.X) {
                ArrayList anchors = slots.e0;
                int position = k8.r0_2.W(anchors, index, slots.X);
                // A negative search result means there is no anchor at this index.
                if (position >= 0) {
                    anchor = (c_2) anchors.get(position);
                }
            }
            if (anchor != null) {
                groupData = (u0_2) anchorData.get(anchor);
            }
        }
        if (groupData != null) {
            d_2 groupState = new d_2();
            result = new g3_2(slots, index, groupData, groupState);
        } else {
            // Without anchored group data, iteration starts at the slot right after index.
            result = new t0_2(index + 1, k8.r0_2.g(slots.p, index) + index, slots);
        }
        return result;
    }
}
