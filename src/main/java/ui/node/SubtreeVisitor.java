package ui.node;

import a1.i1_2;
import a1.z_2;

import k8.r0_2;

import y.e_2;

import ui.node.b_2;

public final class SubtreeVisitor {
    public final e_2 nodes;
    public final e_2 pointerNodes;
    public final e_2 focusNodes;
    public final e_2 semanticsNodes;

    public SubtreeVisitor(final i1_2 owner) {
        this.nodes = new e_2((Object[])new a1.e_2[16]);
        this.pointerNodes = new e_2((Object[])new b_2[16]);
        this.focusNodes = new e_2((Object[])new z_2[16]);
        this.semanticsNodes = new e_2((Object[])new b_2[16]);
    }

    /**
     * Walks descendants of node.b using an explicit stack instead of recursion. The node must be
     * attached (m set), otherwise the call fails.
     */
    public static final void visitSubtreeIf(final h0.d_2 node, final b_2 key) {
        final h0.d_2 root = node.b;
        if (!root.m) {
            r0_2.c0("visitSubtreeIf called on an unattached node");
            throw null;
        }
        // Initial capacity is 16.
        final e_2 stack = new e_2((Object[])new h0.d_2[16]);
        final h0.d_2 child = root.f;
        if (child == null) {
            com.bumptech.glide.c_2.h(stack, root);
        }
        else {
            stack.b(child);
        }
        nextNode:
        while (stack.l()) {
            final h0.d_2 current = (h0.d_2) stack.n(stack.Y - 1);
            // Only nodes whose d has bit 0x20 are scanned; each entry along the f chain is then
            // tested against bit 0x20 in c.
            if ((current.d & 0x20) != 0x0) {
                for (h0.d_2 entry = current; entry != null; entry = entry.f) {
                    if ((entry.c & 0x20) != 0x0) {
                        h0.d_2 candidate = entry;
                        while (true) {
                            boolean done;
                            if (candidate != null) {
                                // A candidate that is not an OwnerProvider ends the check for this
                                // entry.
                                if (!(candidate instanceof OwnerProvider)) {
                                    candidate = null;
                                    continue;
                                }
                                final OwnerProvider ownerProvider = (OwnerProvider) candidate;
                                if (ownerProvider instanceof a1.e_2) {
                                    final a1.e_2 compatNode = (a1.e_2) ownerProvider;
                                }
                                // An owner whose C() is false ends the check; NoOpOwner, the
                                // default owner, always lands here.
                                if (!ownerProvider.getOwner().C()) {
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
            com.bumptech.glide.c_2.h(stack, current);
        }
    }
}
