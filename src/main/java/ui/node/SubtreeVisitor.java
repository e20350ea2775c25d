package ui.node;

import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.LayoutNode;

import androidx.compose.ui.internal.InlineClassHelperKt;

import androidx.compose.runtime.collection.MutableVector;

import androidx.compose.ui.modifier.ModifierLocal;

public final class SubtreeVisitor {
    public final MutableVector inserted;
    public final MutableVector insertedLocal;
    public final MutableVector removed;
    public final MutableVector removedLocal;

    public SubtreeVisitor(final Owner owner) {
        this.inserted = new MutableVector((Object[])new androidx.compose.ui.node.BackwardsCompatNode[16], 0);
        this.insertedLocal = new MutableVector((Object[])new ModifierLocal[16], 0);
        this.removed = new MutableVector((Object[])new LayoutNode[16], 0);
        this.removedLocal = new MutableVector((Object[])new ModifierLocal[16], 0);
    }

    /**
     * Walks descendants of node.getNode() using an explicit stack instead of recursion. The node must
     * be attached, otherwise the call fails.
     */
    public static final void visitSubtreeIf(final androidx.compose.ui.Modifier.Node node, final ModifierLocal key) {
        final androidx.compose.ui.Modifier.Node root = node.getNode();
        if (!root.isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("visitSubtreeIf called on an unattached node");
            throw null;
        }
        // Initial capacity is 16.
        final MutableVector stack = new MutableVector((Object[])new androidx.compose.ui.Modifier.Node[16], 0);
        final androidx.compose.ui.Modifier.Node child = root.getChild$ui_release();
        if (child == null) {
            // DelegatableNodeKt.addLayoutNodeChildren is private in Compose UI.
            try {
            androidx.compose.ui.node.DelegatableNodeKt.class.getMethod("access$addLayoutNodeChildren", MutableVector.class, androidx.compose.ui.Modifier.Node.class).invoke(null, stack, root);
            } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        }
        else {
            stack.add(child);
        }
        nextNode:
        while (stack.isNotEmpty()) {
            final androidx.compose.ui.Modifier.Node current = (androidx.compose.ui.Modifier.Node) stack.removeAt(stack.getSize() - 1);
            // Only nodes whose aggregate child kind set has bit 0x20 are scanned; each entry along
            // the child chain is then tested against bit 0x20 in its kind set.
            if ((current.getAggregateChildKindSet$ui_release() & 0x20) != 0x0) {
                for (androidx.compose.ui.Modifier.Node entry = current; entry != null; entry = entry.getChild$ui_release()) {
                    if ((entry.getKindSet$ui_release() & 0x20) != 0x0) {
                        androidx.compose.ui.Modifier.Node candidate = entry;
                        while (true) {
                            boolean done;
                            if (candidate != null) {
                                // A candidate that is not a ModifierLocalModifierNode ends the check for this
                                // entry.
                                if (!(candidate instanceof androidx.compose.ui.modifier.ModifierLocalModifierNode)) {
                                    candidate = null;
                                    continue;
                                }
                                final androidx.compose.ui.modifier.ModifierLocalModifierNode ownerProvider = (androidx.compose.ui.modifier.ModifierLocalModifierNode) candidate;
                                // Provided values without key end the check; EmptyMap, the
                                // default, always lands here.
                                if (!ownerProvider.getProvidedValues().contains$ui_release(key)) {
                                    candidate = null;
                                    continue;
                                }
                                done = false;
                            }
                            else {
                                done = true;
                            }
                            if (done) {
                                break;
                            }
                            // A matching node was found: its children are not visited.
                            continue nextNode;
                        }
                    }
                }
            }
            // Reached only when no match was found, so a matching node is never passed on from
            // here.
            // DelegatableNodeKt.addLayoutNodeChildren is private in Compose UI.
            try {
            androidx.compose.ui.node.DelegatableNodeKt.class.getMethod("access$addLayoutNodeChildren", MutableVector.class, androidx.compose.ui.Modifier.Node.class).invoke(null, stack, current);
            } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        }
    }
}
