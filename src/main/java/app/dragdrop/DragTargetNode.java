/*
 * Compose modifier node that forwards drag-and-drop events to at most one child target per event.
 * It keeps two child slots: pendingChild, which the caseId-0 traversal callback fills when a
 * session starts, and activeChild, the child that dispatchDragLocation last found under the
 * pointer. Each dispatch method picks a slot and calls the same method on that child, so events
 * travel down a chain of DragTargetNodes; every DragTarget is cast to DragTargetNode here.
 * dispatchDragLocation is the one that changes activeChild and sends enter and exit events when
 * the hovered child changes.
 */
package app.dragdrop;

import android.view.DragEvent;

import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.node.TraversableNodeKt;

import geometry.ViewFinder;

import kotlin.jvm.internal.Ref.ObjectRef;

import androidx.compose.ui.Modifier.Node;

import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.internal.Intrinsics;

public final class DragTargetNode extends Node implements TraversableNode, DragTarget {
    /**
     * The child that last held the pointer; replaced on each dispatchDragLocation and cleared by
     * dispatchDragExited and onDetach.
     */
    public DragTarget activeChild;
    /**
     * The child chosen when the session started; case 0 of DragTargetCallback requires it to be
     * null then and fills it from targetForEvent.
     */
    public DragTarget pendingChild;

    @Override
    public final void onDetach() {
        // Clearing both slots means a detached node holds no children, and the next session finds
        // pendingChild null, as case 0 requires.
        this.pendingChild = null;
        this.activeChild = null;
    }

    /**
     * Returns whether the chosen child accepted the start, trying activeChild before pendingChild;
     * a node with neither answers false, which ends the recursion.
     */
    public final boolean dispatchDragStarted(DragAndDropEvent event) {
        DragTarget dragTarget = this.activeChild;
        if (dragTarget == null) {
            dragTarget = this.pendingChild;
            if (dragTarget == null) {
                return false;
            }
        }
        return ((DragTargetNode) dragTarget).dispatchDragStarted(event);
    }

    /**
     * Unlike dispatchDragStarted, this tries pendingChild first; dispatchDrop tries activeChild
     * first, so the hovered child takes the drop.
     */
    public final void dispatchDragEntered(DragAndDropEvent event) {
        DragTarget dragTarget = this.pendingChild;
        if (dragTarget == null) {
            dragTarget = this.activeChild;
            if (dragTarget == null) {
                return;
            }
        }
        ((DragTargetNode) dragTarget).dispatchDragEntered(event);
    }

    /**
     * Both children, if present, get the exit event, but only activeChild is cleared, so
     * pendingChild stays set.
     */
    public final void dispatchDragExited(DragAndDropEvent event) {
        DragTarget dragTarget = this.pendingChild;
        if (dragTarget != null) {
            ((DragTargetNode) dragTarget).dispatchDragExited(event);
        }
        DragTarget dragTarget2 = this.activeChild;
        if (dragTarget2 != null) {
            ((DragTargetNode) dragTarget2).dispatchDragExited(event);
        }
        this.activeChild = null;
    }

    /** Finds the child under the pointer and sends enter and exit events when it changes. */
    public final void dispatchDragLocation(DragAndDropEvent event) {
        DragTarget oldTarget = this.activeChild;
        boolean stillInside;
        // The old child is kept without a new search while ViewFinder.contains still places the
        // pointer inside it.
        if (oldTarget != null) {
            DragEvent dragEvent = event.getDragEvent$ui_release();
            stillInside = ViewFinder.contains(oldTarget, OffsetKt.Offset(dragEvent.getX(), dragEvent.getY()));
        } else {
            stillInside = false;
        }
        DragTarget newTarget;
        if (stillInside) {
            newTarget = oldTarget;
        } else {
            TraversableNode target;
            // A detached node searches nothing and so ends up with no active child.
            if (!getNode().isAttached()) {
                target = null;
            } else {
                ObjectRef objectRef = new ObjectRef();
                TraversableNodeKt.traverseDescendants(this, new DragTargetCallback(objectRef, this, event));
                target = (TraversableNode) objectRef.element;
            }
            newTarget = (DragTarget) target;
        }
        // When the pointer first enters a child, that child is entered and moved while the pending
        // child gets an exit; when it leaves every child, the pending child is re-entered before
        // the old child exits.
        if (newTarget != null && oldTarget == null) {
            DragTargetNode currentTarget = (DragTargetNode) newTarget;
            currentTarget.dispatchDragEntered(event);
            currentTarget.dispatchDragLocation(event);
            DragTarget pending = this.pendingChild;
            if (pending != null) {
                ((DragTargetNode) pending).dispatchDragExited(event);
            }
        } else if (newTarget == null && oldTarget != null) {
            DragTarget pending2 = this.pendingChild;
            if (pending2 != null) {
                DragTargetNode pendingNode = (DragTargetNode) pending2;
                pendingNode.dispatchDragEntered(event);
                pendingNode.dispatchDragLocation(event);
            }
            ((DragTargetNode) oldTarget).dispatchDragExited(event);
        } else if (Intrinsics.areEqual(newTarget, oldTarget)) {
            if (newTarget != null) {
                ((DragTargetNode) newTarget).dispatchDragLocation(event);
            } else {
                DragTarget pending3 = this.pendingChild;
                if (pending3 != null) {
                    ((DragTargetNode) pending3).dispatchDragLocation(event);
                }
            }
        } else {
            // Switching from child A to child B enters and moves B before A exits.
            if (newTarget != null) {
                DragTargetNode currentTarget2 = (DragTargetNode) newTarget;
                currentTarget2.dispatchDragEntered(event);
                currentTarget2.dispatchDragLocation(event);
            }
            if (oldTarget != null) {
                ((DragTargetNode) oldTarget).dispatchDragExited(event);
            }
        }
        // Stored only after every event for this move has been sent.
        this.activeChild = newTarget;
    }

    public final void dispatchDrop(DragAndDropEvent event) {
        DragTarget dragTarget = this.activeChild;
        // With neither slot set the drop stops at this node and nothing below receives it.
        if (dragTarget == null) {
            dragTarget = this.pendingChild;
            if (dragTarget == null) {
                return;
            }
        }
        ((DragTargetNode) dragTarget).dispatchDrop(event);
    }
}
