/*
 * Bridges Android drag events to a root Compose DragAndDropNode. onDrag wraps each platform event
 * once and routes it by action to the root node. On drag start, it traverses the root's subtree to
 * learn whether any node accepts the drag, then tells each extra target that the drag has started.
 * On drag end, it runs an end traversal and then clears the target set. Only a start or a drop can
 * return true.
 */
package app.ui;

import android.view.DragEvent;
import android.view.View;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

import androidx.compose.ui.platform.DragAndDropModifierOnDragListener$modifier$1;

/**
 * Routes platform drag events to a root drag node. Extra targets in dragTargets are told only
 * about drag start, and the list is emptied when the drag ends.
 */
public final class DragAndDropListener implements View.OnDragListener, androidx.compose.ui.draganddrop.DragAndDropManager {
    /**
     * The root node receives every routed event, and traversals of its descendants begin from it.
     */
    public final androidx.compose.ui.draganddrop.DragAndDropNode dragManager;
    /**
     * Being an ArraySet, it holds each target at most once. It is read only at drag start and
     * emptied at drag end.
     */
    public final androidx.collection.ArraySet dragTargets;
    /**
     * Created with this listener as its manager, so it can reach the root node and the target set.
     */
    public final DragAndDropModifierOnDragListener$modifier$1 modifierListener;

    public DragAndDropListener() {
        androidx.compose.ui.draganddrop.DragAndDropNode rootNode = new androidx.compose.ui.draganddrop.DragAndDropNode();
        this.dragManager = rootNode;
        this.dragTargets = new androidx.collection.ArraySet(0);
        this.modifierListener = new DragAndDropModifierOnDragListener$modifier$1(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        androidx.compose.ui.draganddrop.DragAndDropEvent event = new androidx.compose.ui.draganddrop.DragAndDropEvent(dragEvent);
        int action = dragEvent.getAction();
        TraverseDescendantsAction continueTraversal = TraverseDescendantsAction.ContinueTraversal;
        androidx.compose.ui.draganddrop.DragAndDropNode rootNode = this.dragManager;
        // result becomes true only on drag start when some node accepted, or on a drop that the
        // root node reports as consumed.
        boolean result = false;
        // Any other action returns false.
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action != DragEvent.ACTION_DRAG_LOCATION) {
                if (action != DragEvent.ACTION_DROP) {
                    if (action != DragEvent.ACTION_DRAG_ENDED) {
                        if (action != DragEvent.ACTION_DRAG_ENTERED) {
                            if (action == DragEvent.ACTION_DRAG_EXITED) {
                                rootNode.onExited(event);
                            }
                        } else {
                            rootNode.onEntered(event);
                        }
                    } else {
                        rootNode.getClass();
                        u.h0_2 endVisitor = new u.h0_2(6, event);
                        // The visitor is applied to the root first, and descendants are visited
                        // only when that call returns ContinueTraversal. The same pattern is used
                        // at drag start.
                        if (endVisitor.invoke(rootNode) == continueTraversal) {
                            androidx.compose.ui.node.TraversableNodeKt.traverseDescendants(rootNode, endVisitor);
                        }
                        // Targets register for one drag only.
                        this.dragTargets.clear();
                    }
                } else {
                    result = rootNode.onDrop(event);
                }
            } else {
                rootNode.onMoved(event);
            }
        } else {
            rootNode.getClass();
            // accepted is set by the start visitor during the traversal. Returning it tells
            // Android whether this view should keep getting events for the current drag.
            kotlin.jvm.internal.Ref.BooleanRef accepted = new kotlin.jvm.internal.Ref.BooleanRef();
            k0.d_2 startVisitor = new k0.d_2(event, rootNode, accepted, 0);
            if (startVisitor.invoke(rootNode) == continueTraversal) {
                androidx.compose.ui.node.TraversableNodeKt.traverseDescendants(rootNode, startVisitor);
            }
            result = accepted.element;
            androidx.collection.ArraySet targets = this.dragTargets;
            targets.getClass();
            u.j_2 iterator = new u.b_2(targets);
            // Extra targets receive onStarted only after the root traversal has finished.
            while (iterator.hasNext()) {
                ((androidx.compose.ui.draganddrop.DragAndDropNode) (androidx.compose.ui.draganddrop.DragAndDropModifierNode) iterator.next()).onStarted(event);
            }
        }
        return result;
    }
}
