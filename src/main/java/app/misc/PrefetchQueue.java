package app.misc;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import java.util.Arrays;

// RecyclerView keeps the members read and written below package-private: they are reached by name.
import static app.util.HiddenMembers.*;

/**
 * Circular int queue that also collects (position, distance) pairs for prefetching;
 * in the pair mode {@link #mask} counts the stored pairs.
 */
public final class PrefetchQueue implements LayoutManager.LayoutPrefetchRegistry {
    public int head;
    public int tail;
    public int mask;
    public int[] elements;

    public PrefetchQueue() {
        allocateDefault();
    }

    public final void addLast(int element) {
        int[] elements = this.elements;
        int oldTail = tail;
        elements[oldTail] = element;
        // Parsed as mask & (oldTail + 1), because + binds tighter than &. Capacity is a power of
        // two, so this wraps the index. After a successful add head never equals tail, which means
        // head == tail only when the queue is empty.
        int newTail = tail = mask & oldTail + 1;
        int head = this.head;
        if (newTail == head) {
            // full: double the capacity and unwrap the contents
            int length = elements.length;
            int headCount = length - head;
            int newCapacity = length << 1;
            // Doubling past the int range turns the capacity negative.
            if (newCapacity < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            int[] grown = new int[newCapacity];
            kotlin.collections.ArraysKt.copyInto(elements, grown, 0, head, length);
            int[] current = this.elements;
            kotlin.collections.ArraysKt.copyInto(current, grown, headCount, 0, this.head);
            this.elements = grown;
            this.head = 0;
            tail = length;
            newCapacity--;
            mask = newCapacity;
        }
    }

    public final void addPosition(int layoutPosition, int pixelDistance) {
        if (layoutPosition < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        }
        if (pixelDistance < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }
        // In pair mode mask counts pairs, so pair k occupies slots 2k and 2k+1. Mixing addPosition
        // with addLast or removeFirst on one instance corrupts both.
        int index = mask * 2;
        int[] array = this.elements;
        if (array == null) {
            Arrays.fill(this.elements = new int[4], -1);
        } else if (index >= array.length) {
            System.arraycopy(array, 0, this.elements = new int[index * 2], 0, array.length);
        }
        int[] current = this.elements;
        current[index] = layoutPosition;
        index++;
        current[index] = pixelDistance;
        mask++;
    }

    public final void collectPrefetchPositions(RecyclerView recyclerView, boolean itemCountMode) {
        this.mask = 0;
        int[] array = this.elements;
        if (array != null) {
            Arrays.fill(array, -1);
        }
        LayoutManager layout = recyclerView.getLayoutManager();
        if (recyclerView.getAdapter() != null && layout != null && layout.isItemPrefetchEnabled()) {
            if (itemCountMode) {
                if (!(Boolean) call(get(recyclerView, "mAdapterHelper"), "hasPendingUpdates")) {
                    layout.collectInitialPrefetchPositions(recyclerView.getAdapter().getItemCount(), this);
                }
            } else if (!recyclerView.hasPendingAdapterUpdates()) {
                layout.collectAdjacentPrefetchPositions(head, tail, (RecyclerView.State) get(recyclerView, "mState"), this);
            }
            int count = this.mask;
            // mPrefetchMaxCountObserved keeps the largest count seen, together with the mode that produced it.
            if (count > (Integer) get(layout, "mPrefetchMaxCountObserved")) {
                set(layout, "mPrefetchMaxCountObserved", count);
                set(layout, "mPrefetchMaxObservedInInitialPrefetch", itemCountMode);
                call(get(recyclerView, "mRecycler"), "updateViewCacheSize");
            }
        }
    }

    public final int removeFirst() {
        int head = this.head;
        // An empty queue throws instead of returning a stale slot.
        if (head == tail) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int element = elements[head];
        head++;
        this.head = head & mask;
        return element;
    }

    public PrefetchQueue(int mode) {
        // mode 1 leaves the storage unallocated
        if (mode != 1) {
            allocateDefault();
        }
    }

    private void allocateDefault() {
        int capacity = 8;
        // 8 is already a power of two, so capacity stays 8 and mask is 7.
        if (Integer.bitCount(8) != 1) {
            capacity = Integer.highestOneBit(7) << 1;
        }
        mask = capacity - 1;
        elements = new int[capacity];
    }
}
