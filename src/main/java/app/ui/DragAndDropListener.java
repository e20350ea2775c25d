package app.ui;

import android.view.DragEvent;
import android.view.View;

import androidx.compose.ui.platform.DragAndDropModifierOnDragListener$modifier$1;

/**
 * Routes platform drag events to a root drag node. Extra targets in dragTargets are told only
 * about drag start.
 */
public final class DragAndDropListener implements View.OnDragListener, k0.b_2 {
    public final k0.e_2 dragManager;
    public final u.g_2 dragTargets;
    public final DragAndDropModifierOnDragListener$modifier$1 modifierListener;

    public DragAndDropListener() {
        k0.e_2 rootNode = new k0.e_2();
        this.dragManager = rootNode;
        this.dragTargets = new u.g_2(0);
        this.modifierListener = new DragAndDropModifierOnDragListener$modifier$1(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        k0.a_2 event = new k0.a_2(dragEvent);
        int action = dragEvent.getAction();
        a1.s1_2 continueTraversal = a1.s1_2.ContinueTraversal;
        k0.e_2 rootNode = this.dragManager;
        boolean z = false;
        // Actions 1 to 6 are DragEvent STARTED, LOCATION, DROP, ENDED, ENTERED and EXITED. Any
        // other action returns false.
        if (action != 1) {
            if (action != 2) {
                if (action != 3) {
                    if (action != 4) {
                        if (action != 5) {
                            if (action == 6) {
                                rootNode.m(event);
                            }
                        } else {
                            rootNode.l(event);
                        }
                    } else {
                        rootNode.getClass();
                        u.h0_2 endVisitor = new u.h0_2(6, event);
                        // The root is visited first, and its descendants only when the root asks
                        // to continue traversal.
                        if (endVisitor.c(rootNode) == continueTraversal) {
                            com.bumptech.glide.c_2.T0(rootNode, endVisitor);
                        }
                    }
                } else {
                    // Only a drop passes its node result back to the platform as the return value.
                    z = rootNode.j(event);
                }
            } else {
                rootNode.n(event);
            }
        } else {
            rootNode.getClass();
            pg.r_2 accepted = new pg.r_2();
            k0.d_2 startVisitor = new k0.d_2(event, rootNode, accepted, 0);
            // The traversal records acceptance in accepted. Its flag becomes the reply to STARTED,
            // which decides whether this view gets later events.
            if (startVisitor.c(rootNode) == continueTraversal) {
                com.bumptech.glide.c_2.T0(rootNode, startVisitor);
            }
            z = accepted.p;
            u.g_2 targets = this.dragTargets;
            targets.getClass();
            u.j_2 iterator = new u.b_2(targets);
            // Registered targets are notified after the tree traversal, whatever it accepted.
            while (iterator.hasNext()) {
                ((k0.e_2) (k0.c_2) iterator.next()).o(event);
            }
        }
        return z;
    }
}
