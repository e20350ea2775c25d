/*
 * Iterates the groups under one group of a Compose slot table, checked against the table version
 * captured at construction. iterator prefers a source-information iterator when the table's source
 * map has an entry for the group's anchor, and otherwise falls back to a plain group iterator over
 * the group's child range. Runtime types and SlotTableKt functions Java can't reach directly are
 * built and called by name, and any reflection failure surfaces as IllegalStateException.
 */
package app.ui;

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
        try {
        androidx.compose.runtime.SlotTable slots = this.table;
        Iterator<Object> result;
        // A table edited since this iterable was made has a different version, so iteration
        // refuses with ConcurrentModificationException.
        if (slots.getVersion$runtime_release() != this.modCount) {
            throw new ConcurrentModificationException();
        }
        HashMap anchorData = slots.getSourceInformationMap$runtime_release();
        androidx.compose.runtime.GroupSourceInformation groupData = null;
        int index = this.startIndex;
        if (anchorData != null) {
            // With a writer open on the table this stops with a compose runtime error instead of
            // creating an anchor.
            if (slots.getWriter$runtime_release()) {
                androidx.compose.runtime.ComposerKt.composeImmediateRuntimeError("use active SlotWriter to crate an anchor for location instead");
                throw null;
            }
            androidx.compose.runtime.Anchor anchor = null;
            // An index outside 0 to groupsSize-1 gets no anchor, so iteration falls back to the plain slot
            // range.
            if (index >= 0 && index < slots.getGroupsSize()) {
                ArrayList anchors = slots.getAnchors$runtime_release();
                // search returns the anchor's position in the anchor list, or a negative value
                // when no anchor exists for this index, which leaves groupData null.
                int position = slotTableKt("access$search", anchors, index, slots.getGroupsSize());
                if (position >= 0) {
                    anchor = (androidx.compose.runtime.Anchor) anchors.get(position);
                }
            }
            if (anchor != null) {
                groupData = (androidx.compose.runtime.GroupSourceInformation) anchorData.get(anchor);
            }
        }
        if (groupData != null) {
            Object groupState = construct("AnchoredGroupPath", index);
            result = (Iterator) construct("SourceInformationGroupIterator", slots, index, groupData, groupState);
        } else {
            // Children start at index + 1 and end before index plus the group's size; e.g. a group
            // at 4 with size 3 covers 5 up to 7 exclusive.
            result = (Iterator) construct("GroupIterator", slots, index + 1, slotTableKt("access$groupSize", slots.getGroups(), index) + index);
        }
        return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // GroupIterator, SourceInformationGroupIterator and AnchoredGroupPath are package-private in
    // compose-runtime, and SlotTableKt.search/groupSize private (their access$ bridges synthetic):
    // no public member builds them, so they are reached by reflection.
    private static Object construct(String name, Object... args) throws ReflectiveOperationException {
        // Takes the first declared constructor, so each named class must have a single constructor
        // matching the given arguments.
        java.lang.reflect.Constructor constructor = Class.forName("androidx.compose.runtime." + name).getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }

    private static int slotTableKt(String name, Object... args) throws ReflectiveOperationException {
        // getMethods lists public methods, which include the access$ bridge functions; the first
        // method with a matching name wins, whatever its parameters.
        for (java.lang.reflect.Method method : Class.forName("androidx.compose.runtime.SlotTableKt").getMethods()) {
            if (method.getName().equals(name)) {
                return (Integer) method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
