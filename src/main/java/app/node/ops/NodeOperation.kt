package app.node.ops

import com.bumptech.glide.c_2
import dimensions.Sizes
import draw.DrawDefaults
import draw.DrawTarget
import draw.PaintStyle
import focus.FocusControl
import focus.FocusHandle
import focus.FocusNode
import geometry.Offsets
import graphics.Colors
import kotlin.jvm.internal.Lambda
import sizing.SizeMath
import tree.Coordinator
import tree.LineOwner
import tree.ModifierNode
import tree.NodeScope
import tree.ObserverScope
import tree.ScopeOwner
import tree.TreeNode
import util.FocusUtils
import view.OwnerView

/**
 * Single-argument function whose work is selected by [kind].
 */
public class NodeOperation(@JvmField public val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind selects the operation. The node is cast to the type that kind expects, so a wrong node
     * throws ClassCastException. Kinds 1, 2, 11 and 12 do nothing.
     */
    public override fun invoke(node: Any?): Any? {
        return when (this.kind) {
            0 -> node
            1, 2 -> Unit
            3 -> {
                (node as FocusControl).release()
                Unit
            }
            // Kinds 4 to 7 ignore the node and return FocusHandle.DEFAULT.
            4, 5, 6, 7 -> this.getEmptyResult()
            // A null result from requestFocus is reported as false.
            8 -> FocusUtils.requestFocus(node as FocusNode, 7) ?: false
            9, 10 -> {
                drawContent(node as DrawTarget)
                Unit
            }
            11, 12 -> Unit
            13 -> {
                c_2.Z(node as ModifierNode)
                Unit
            }
            14 -> {
                (node as ModifierNode).reset()
                Unit
            }
            15, 16, 17, 18, 19, 20 -> {
                resetPendingFlags(node as LineOwner)
                Unit
            }
            21 -> {
                val scope = node as ObserverScope
                if (scope.isValid()) {
                    scope.observer.onReadsChanged(scope)
                }
                Unit
            }
            22, 23 -> {
                invalidateLayout(node as Coordinator)
                Unit
            }
            24 -> {
                val scope = node as NodeScope
                if (scope.isValid()) {
                    val target = scope.node as FocusNode
                    val before = target.status()
                    target.refresh()
                    // This is a reference comparison. The focus change is announced only when
                    // refresh leaves a different status object.
                    if (before !== target.status()) {
                        FocusUtils.notifyFocusChanged(target)
                    }
                }
                Unit
            }
            // Returns true when the owner is no longer valid.
            25 -> !(node as ScopeOwner).isValid()
            else -> {
                clearVisibility(node as TreeNode)
                Unit
            }
        }
    }

    public fun getEmptyResult(): FocusHandle {
        return FocusHandle.DEFAULT
    }

    public fun invalidateLayout(node: Coordinator) {
        when (this.kind) {
            // Kind 22 only invalidates an existing layer. Kind 23 updates the transform and reacts
            // to changes.
            22 -> node.layer?.invalidate()
            else -> {
                if (node.isValid()) {
                    val original = node.layerState
                    // Without an earlier layer state there is nothing to compare, so the layer is
                    // updated and change handling is skipped.
                    if (original == null) {
                        node.updateLayer(true)
                        return
                    }

                    // Snapshot the current values so a change can be detected after the update.
                    val other = Coordinator.scratchState
                    other.scaleX = original.scaleX
                    other.scaleY = original.scaleY
                    other.translationX = original.translationX
                    other.translationY = original.translationY
                    other.rotationX = original.rotationX
                    other.rotationY = original.rotationY
                    other.rotationZ = original.rotationZ
                    other.cameraDistance = original.cameraDistance
                    other.transformOrigin = original.transformOrigin
                    node.updateLayer(true)

                    val layoutChanged = other.scaleX != original.scaleX ||
                            other.scaleY != original.scaleY ||
                            other.translationX != original.translationX ||
                            other.translationY != original.translationY ||
                            other.rotationX != original.rotationX ||
                            other.rotationY != original.rotationY ||
                            other.rotationZ != original.rotationZ ||
                            other.cameraDistance != original.cameraDistance ||
                            other.transformOrigin != original.transformOrigin

                    if (layoutChanged) {
                        val owner = node.layoutNode
                        val pendingLayout = owner.layoutState
                        // Coordinate listeners are notified whenever there are placement readers.
                        // A remeasure is requested only if placement actually read the layout.
                        if (pendingLayout.placementReaders > 0) {
                            if (pendingLayout.readInModifierPlacement || pendingLayout.readInPlacement) {
                                owner.requestMeasure(false)
                            }
                            pendingLayout.measureDelegate.notifyCoordinatesChanged()
                        }

                        val attachedOwner = owner.owner
                        // A node with no owner gets no forced remeasure or relayout.
                        if (attachedOwner != null) {
                            val forcedRemeasurer = attachedOwner as OwnerView
                            forcedRemeasurer.measureState.pending.nodes.add(owner)
                            owner.needsRemeasure = true
                            forcedRemeasurer.scheduleRelayout(null)
                        }
                    }
                }
            }
        }
    }

    public fun clearVisibility(node: TreeNode) {
        // Kinds 26 and 27 request a measure. All other kinds request only placement. Detached
        // nodes are left untouched.
        when (this.kind) {
            26 -> {
                if (node.isAttached()) {
                    node.requestMeasure(false)
                }
            }
            27 -> {
                if (node.isAttached()) {
                    node.requestMeasure(false)
                }
            }
            28 -> {
                if (node.isAttached()) {
                    node.requestPlacement(false)
                }
            }
            else -> {
                if (node.isAttached()) {
                    node.requestPlacement(false)
                }
            }
        }
    }

    public fun drawContent(drawScope: DrawTarget) {
        // Kind 9 draws nothing. Kind 10 fills from offset 0L to the full draw size, so a 100 by 50
        // target gets a 100 by 50 solid rectangle at full alpha.
        if (this.kind == 9) {
            return
        }

        val size = drawScope.size()
        drawScope.fillRect(
            Colors.defaultColor,
            0L,
            SizeMath.pack(Sizes.width(size) - Offsets.x(0L), Sizes.height(size) - Offsets.y(0L)),
            1.0f,
            PaintStyle.solid,
            DrawDefaults.blendMode,
        )
    }

    /**
     * Kinds 15 and 18 clear usedInMeasure, 16 and 19 copy it into previousUsedInMeasure, and 17
     * and 20 clear dirty.
     */
    public fun resetPendingFlags(node: LineOwner) {
        when (this.kind) {
            15 -> {
                node.lines().usedInMeasure = false
            }
            16 -> {
                node.lines().previousUsedInMeasure = node.lines().usedInMeasure
            }
            17 -> {
                node.lines().dirty = false
            }
            18 -> {
                node.lines().usedInMeasure = false
            }
            19 -> {
                node.lines().previousUsedInMeasure = node.lines().usedInMeasure
            }
            else -> {
                node.lines().dirty = false
            }
        }
    }

    /**
     * Shared instances, one per kind. Kinds 0, 4, 5 and 13 have no cached instance here.
     */
    public companion object {
        @JvmField public val OP_A: NodeOperation = NodeOperation(1)
        @JvmField public val OP_B: NodeOperation = NodeOperation(2)
        @JvmField public val OP_C: NodeOperation = NodeOperation(3)
        @JvmField public val OP_D: NodeOperation = NodeOperation(6)
        @JvmField public val OP_E: NodeOperation = NodeOperation(7)
        @JvmField public val OP_F: NodeOperation = NodeOperation(8)
        @JvmField public val OP_G: NodeOperation = NodeOperation(9)
        @JvmField public val OP_H: NodeOperation = NodeOperation(10)
        @JvmField public val OP_I: NodeOperation = NodeOperation(11)
        @JvmField public val OP_J: NodeOperation = NodeOperation(12)
        @JvmField public val OP_K: NodeOperation = NodeOperation(14)
        @JvmField public val OP_L: NodeOperation = NodeOperation(15)
        @JvmField public val OP_M: NodeOperation = NodeOperation(16)
        @JvmField public val OP_N: NodeOperation = NodeOperation(17)
        @JvmField public val OP_O: NodeOperation = NodeOperation(18)
        @JvmField public val OP_P: NodeOperation = NodeOperation(19)
        @JvmField public val OP_Q: NodeOperation = NodeOperation(20)
        @JvmField public val OP_R: NodeOperation = NodeOperation(21)
        @JvmField public val OP_S: NodeOperation = NodeOperation(22)
        @JvmField public val OP_T: NodeOperation = NodeOperation(23)
        @JvmField public val OP_U: NodeOperation = NodeOperation(24)
        @JvmField public val OP_V: NodeOperation = NodeOperation(25)
        @JvmField public val OP_W: NodeOperation = NodeOperation(26)
        @JvmField public val OP_X: NodeOperation = NodeOperation(27)
        @JvmField public val OP_Y: NodeOperation = NodeOperation(28)
        @JvmField public val OP_Z: NodeOperation = NodeOperation(29)
    }
}
