/*
 * Min-heap of delayed coroutine tasks kept in a growable array. The size sits in a volatile field
 * changed through an atomic field updater, so size() reads it without locking. add attaches a
 * task, appends it and sifts it up. removeAt detaches the task at any slot by moving the last task
 * into that slot and sifting it up or down. swap keeps each task's stored index equal to its array
 * slot.
 */
package app.util;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.EventLoopImplBase.DelayedTask;
import kotlinx.coroutines.internal.ThreadSafeHeap;

/**
 * Array-backed min-heap ordered by DelayedTask.compareTo. Each node stores its own slot in index, so
 * it can be removed from the middle without a search.
 */
public class BinaryHeap extends ThreadSafeHeap
{
    /**
     * The updater finds the _size field by name, so renaming that field breaks it when the class
     * loads.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(BinaryHeap.class, "_size");
    private volatile int _size;
    public DelayedTask[] items;
    
    public final void add(final DelayedTask node) {
        // The task records this heap before it is stored; removeAt clears the heap again.
        node.setHeap((ThreadSafeHeap) this);
        DelayedTask[] items = this.items;
        if (items == null) {
            // The array is created on the first add with room for 4 tasks.
            items = new DelayedTask[4];
            this.items = items;
        }
        else if (this.size() >= items.length) {
            // Capacity doubles when full; for example, a 4-slot array holding 4 tasks grows to 8
            // slots.
            final Object[] copy = Arrays.copyOf(items, this.size() * 2);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            items = (DelayedTask[])copy;
            this.items = (DelayedTask[])copy;
        }
        // size is read before it is raised, so the new task takes the first free slot and its
        // index equals the old size.
        final int size = this.size();
        BinaryHeap.SIZE_UPDATER.set(this, size + 1);
        items[size] = node;
        node.setIndex(size);
        // A new task is only compared upward, since its slot has no children yet.
        this.siftUp(size);
    }
    
    public final int size() {
        return BinaryHeap.SIZE_UPDATER.get(this);
    }
    
    /**
     * Requires items non-null and index in 0..size-1. The returned node is detached, with heap
     * null and index -1.
     */
    public final DelayedTask removeAt(int index) {
        final DelayedTask[] items = this.items;
        Intrinsics.checkNotNull(items);
        // Size drops first, so from here size() is the slot of the last task, which ends up as the
        // one detached.
        BinaryHeap.SIZE_UPDATER.set(this, this.size() - 1);
        siftDown:
        {
            // If index equals the new size, the removed task was already last and nothing is
            // reordered.
            if (index < this.size()) {
                // move the last element into the freed slot, then restore the heap order
                this.swap(index, this.size());
                // The parent of slot i is (i - 1) / 2; for example, slot 5 has parent 2.
                final int parent = (index - 1) / 2;
                if (index > 0) {
                    final DelayedTask node = items[index];
                    Intrinsics.checkNotNull(node);
                    final DelayedTask parentNode = items[parent];
                    Intrinsics.checkNotNull(parentNode);
                    // A moved task smaller than its parent can only move up, so sifting down is
                    // skipped.
                    if (node.compareTo(parentNode) < 0) {
                        this.swap(index, parent);
                        this.siftUp(parent);
                        break siftDown;
                    }
                }
                while (true) {
                    // The children of slot i are 2i + 1 and 2i + 2; for example, slot 1 has
                    // children 3 and 4.
                    int child = index * 2 + 1;
                    if (child >= this.size()) {
                        break;
                    }
                    final DelayedTask[] current = this.items;
                    Intrinsics.checkNotNull(current);
                    final int right = child + 1;
                    if (right < this.size()) {
                        final DelayedTask rightNode = current[right];
                        Intrinsics.checkNotNull(rightNode);
                        final DelayedTask leftNode = current[child];
                        Intrinsics.checkNotNull(leftNode);
                        // The smaller child is picked, so the task moved up is not larger than its
                        // sibling.
                        if (rightNode.compareTo(leftNode) < 0) {
                            child = right;
                        }
                    }
                    final DelayedTask node = current[index];
                    Intrinsics.checkNotNull(node);
                    final DelayedTask childNode = current[child];
                    Intrinsics.checkNotNull(childNode);
                    // The loop stops once the task is not larger than its smaller child, so equal
                    // tasks stay where they are.
                    if (node.compareTo(childNode) <= 0) {
                        break;
                    }
                    this.swap(index, child);
                    index = child;
                }
            }
        }
        // After the first swap the removed task sits in the old last slot. It is detached there,
        // and the slot is nulled so the array no longer holds it.
        final DelayedTask heapNode = items[this.size()];
        Intrinsics.checkNotNull(heapNode);
        heapNode.setHeap(null);
        heapNode.setIndex(-1);
        items[this.size()] = null;
        return heapNode;
    }
    
    /**
     * Moves the task at slot i toward the root while its parent compares greater; an equal parent
     * stops the climb.
     */
    public final void siftUp(int i) {
        while (i > 0) {
            final DelayedTask[] items = this.items;
            Intrinsics.checkNotNull(items);
            final int parent = (i - 1) / 2;
            final DelayedTask parentNode = items[parent];
            Intrinsics.checkNotNull(parentNode);
            final DelayedTask node = items[i];
            Intrinsics.checkNotNull(node);
            if (parentNode.compareTo(node) <= 0) {
                break;
            }
            this.swap(i, parent);
            i = parent;
        }
    }
    
    /**
     * Swaps two slots and updates both tasks' stored indices, so each task's index still matches
     * its slot.
     */
    public final void swap(final int i, final int j) {
        final DelayedTask[] items = this.items;
        Intrinsics.checkNotNull(items);
        final DelayedTask heapNode = items[j];
        Intrinsics.checkNotNull(heapNode);
        final DelayedTask heapNode2 = items[i];
        Intrinsics.checkNotNull(heapNode2);
        items[i] = heapNode;
        items[j] = heapNode2;
        heapNode.setIndex(i);
        heapNode2.setIndex(j);
    }
}
