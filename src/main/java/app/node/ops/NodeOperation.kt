/*
 * Applies one of several small operations to a Compose UI node object. The operation is picked by
 * an int `kind`, and the companion holds shared instances for most kinds. `invoke` casts its
 * argument to the type the kind needs and either does the work inline or passes it to
 * `invalidateLayer`, `requestRemeasureOrRelayout`, `drawContent` or `resetPendingFlags`, each of
 * which switches on `kind` again to choose a variant. Most kinds return `Unit`. The exceptions are
 * kind 0 (returns the argument), 4 to 7 (a focus requester), 8 and 25 (a Boolean). The private
 * helpers above the class read and write Compose fields and call Compose methods by name, and the
 * file-level suppression allows calls to internal Compose members.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE") // internal Compose UI members ($ui_release)
package app.node.ops

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.refreshFocusEventNodes
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.ObserverNodeOwnerScope
import androidx.compose.ui.node.OwnerScope
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.Lambda

// Compose UI 1.7.5 keeps these private (NodeCoordinator's layer state and updateLayerParameters, the fields of its
// file-private LayerPositionalProperties, AndroidComposeView's measureAndLayoutDelegate and scheduleMeasureAndLayout,
// OnPositionedDispatcher's layoutNodes): they are reached by reflection.
private fun Any.privateField(owner: Class<*>, name: String): java.lang.reflect.Field =
    owner.getDeclaredField(name).apply { isAccessible = true }
/**
 * Unwraps `InvocationTargetException` so the exception thrown by the called method itself reaches
 * the caller.
 */
private fun Any.callPrivate(owner: Class<*>, name: String, types: Array<Class<*>>, vararg args: Any?): Any? =
    try {
        owner.getDeclaredMethod(name, *types).apply { isAccessible = true }.invoke(this, *args)
    } catch (e: java.lang.reflect.InvocationTargetException) {
        throw e.targetException
    }
private val NodeCoordinator.layerPositionalProperties: Any?
    get() = privateField(NodeCoordinator::class.java, "layerPositionalProperties").get(this)
/**
 * A static field, so it is read with a null receiver and one shared instance is returned for all
 * coordinators.
 */
private val NodeCoordinator.Companion.tmpLayerPositionalProperties: Any
    get() = privateField(NodeCoordinator::class.java, "tmpLayerPositionalProperties").get(null)
/**
 * Looks the method up by the primitive `boolean` parameter type, which is needed to match that
 * overload.
 */
private fun NodeCoordinator.updateLayerParameters(invokeOnLayoutChange: Boolean) {
    callPrivate(NodeCoordinator::class.java, "updateLayerParameters", arrayOf(Boolean::class.javaPrimitiveType!!), invokeOnLayoutChange)
}
/**
 * Resolves fields on the object's runtime class. The properties below use it on layer-properties
 * objects, including `transformOrigin`, which is read and written as a `Long`.
 */
private fun Any.floatField(name: String): java.lang.reflect.Field = privateField(javaClass, name)
private var Any.scaleX: Float get() = floatField("scaleX").getFloat(this); set(v) = floatField("scaleX").setFloat(this, v)
private var Any.scaleY: Float get() = floatField("scaleY").getFloat(this); set(v) = floatField("scaleY").setFloat(this, v)
private var Any.translationX: Float get() = floatField("translationX").getFloat(this); set(v) = floatField("translationX").setFloat(this, v)
private var Any.translationY: Float get() = floatField("translationY").getFloat(this); set(v) = floatField("translationY").setFloat(this, v)
private var Any.rotationX: Float get() = floatField("rotationX").getFloat(this); set(v) = floatField("rotationX").setFloat(this, v)
private var Any.rotationY: Float get() = floatField("rotationY").getFloat(this); set(v) = floatField("rotationY").setFloat(this, v)
private var Any.rotationZ: Float get() = floatField("rotationZ").getFloat(this); set(v) = floatField("rotationZ").setFloat(this, v)
private var Any.cameraDistance: Float get() = floatField("cameraDistance").getFloat(this); set(v) = floatField("cameraDistance").setFloat(this, v)
private var Any.transformOrigin: Long get() = floatField("transformOrigin").getLong(this); set(v) = floatField("transformOrigin").setLong(this, v)
private val AndroidComposeView.measureAndLayoutDelegate: Any
    get() = privateField(AndroidComposeView::class.java, "measureAndLayoutDelegate").get(this)
/**
 * Resolved on the runtime class of the receiver, here the object returned by
 * `measureAndLayoutDelegate`.
 */
private val Any.onPositionedDispatcher: Any get() = privateField(javaClass, "onPositionedDispatcher").get(this)
@Suppress("UNCHECKED_CAST")
private val Any.layoutNodes: androidx.compose.runtime.collection.MutableVector<LayoutNode>
    get() = privateField(javaClass, "layoutNodes").get(this) as androidx.compose.runtime.collection.MutableVector<LayoutNode>
/**
 * The parameter type is given explicitly, so the method is still found when `nodeToRemeasure` is
 * null.
 */
private fun AndroidComposeView.scheduleMeasureAndLayout(nodeToRemeasure: LayoutNode?) {
    callPrivate(AndroidComposeView::class.java, "scheduleMeasureAndLayout", arrayOf(LayoutNode::class.java), nodeToRemeasure)
}

/**
 * Single-argument function whose work is selected by [kind].
 */
public class NodeOperation(@JvmField public val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    public override fun invoke(node: Any?): Any? {
        return when (this.kind) {
            // Kind 0 is the identity: it returns its argument unchanged, and kinds 1 and 2 do
            // nothing.
            0 -> node
            1, 2 -> Unit
            // Releases the pinned handle passed in.
            3 -> {
                (node as PinnableContainer.PinnedHandle).release()
                Unit
            }
            // Kinds 4 to 7 ignore the node and return FocusRequester.Default.
            4, 5, 6, 7 -> this.defaultFocusRequester()
            // A null result from `requestFocus` becomes `false`.
            8 -> (node as FocusTargetNode).requestFocus(FocusDirection(7)) ?: false
            9, 10 -> {
                // Kind 9 draws nothing, and kind 10 fills the scope with black (see
                // `drawContent`).
                drawContent(node as DrawScope)
                Unit
            }
            11, 12 -> Unit
            13 -> {
                (node as BackwardsCompatNode).updateModifierLocalConsumer()
                Unit
            }
            14 -> {
                (node as BackwardsCompatNode).onDrawCacheReadsChanged()
                Unit
            }
            // `resetPendingFlags` pairs these kinds: 15 and 18 clear `usedDuringParentLayout`, 16
            // and 19 copy it into `previousUsedDuringParentLayout`, and 17 and 20 clear `dirty`.
            15, 16, 17, 18, 19, 20 -> {
                resetPendingFlags(node as AlignmentLinesOwner)
                Unit
            }
            21 -> {
                val scope = node as ObserverNodeOwnerScope
                // An invalid owner scope skips the notification, but the result is still `Unit`.
                if (scope.isValidOwnerScope) {
                    scope.observerNode.onObservedReadsChanged()
                }
                Unit
            }
            22, 23 -> {
                invalidateLayer(node as NodeCoordinator)
                Unit
            }
            24 -> {
                // The focus state is read before and after invalidation. Event nodes are refreshed
                // only when the state object is a different instance, so an unchanged state
                // triggers no refresh.
                val scope = node as ObserverNodeOwnerScope
                if (scope.isValidOwnerScope) {
                    val target = scope.observerNode as FocusTargetNode
                    val before = target.focusState
                    target.invalidateFocus()
                    if (before !== target.focusState) {
                        target.refreshFocusEventNodes()
                    }
                }
                Unit
            }
            // Returns `true` when the scope is no longer valid.
            25 -> !(node as OwnerScope).isValidOwnerScope
            else -> {
                // Kinds 26 and up reach here. For example, kind 29 from `OP_Z` takes the relayout
                // branch.
                requestRemeasureOrRelayout(node as LayoutNode)
                Unit
            }
        }
    }

    public fun defaultFocusRequester(): FocusRequester {
        return FocusRequester.Default
    }

    /**
     * Kind 22 only invalidates an existing layer and does nothing when there is none. Kind 23
     * recomputes the layer parameters and reports a change of transform.
     */
    public fun invalidateLayer(node: NodeCoordinator) {
        when (this.kind) {
            22 -> node.layer?.invalidate()
            else -> {
                if (node.isValidOwnerScope) {
                    val original = node.layerPositionalProperties
                    // With no earlier properties there is nothing to compare, so the parameters
                    // are updated and the method returns.
                    if (original == null) {
                        node.updateLayerParameters(true)
                        return
                    }

                    // Snapshot the current values so a change can be detected after the update.
                    val other = NodeCoordinator.tmpLayerPositionalProperties
                    // Copies into the shared companion instance, overwriting whatever the previous
                    // call left there.
                    other.scaleX = original.scaleX
                    other.scaleY = original.scaleY
                    other.translationX = original.translationX
                    other.translationY = original.translationY
                    other.rotationX = original.rotationX
                    other.rotationY = original.rotationY
                    other.rotationZ = original.rotationZ
                    other.cameraDistance = original.cameraDistance
                    other.transformOrigin = original.transformOrigin
                    node.updateLayerParameters(true)

                    // A difference in any one field counts as a change. For example, `scaleX`
                    // going from 1.0 to 2.0 while all else stays equal gives `true`.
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
                        val pendingLayout = owner.layoutDelegate
                        // Only when children read coordinates during placement: a relayout is
                        // requested if coordinates were read during modifier placement or
                        // placement, and those children are notified either way.
                        if (pendingLayout.childrenAccessingCoordinatesDuringPlacement > 0) {
                            if (pendingLayout.coordinatesAccessedDuringModifierPlacement || pendingLayout.coordinatesAccessedDuringPlacement) {
                                owner.requestRelayout(false)
                            }
                            pendingLayout.measurePassDelegate.notifyChildrenUsingCoordinatesWhilePlacing()
                        }

                        // A node with no owner is not attached, so no on-positioned dispatch is
                        // queued.
                        val attachedOwner = owner.owner
                        if (attachedOwner != null) {
                            val forcedRemeasurer = attachedOwner as AndroidComposeView
                            // Queues the node on the dispatcher's list, marks it as needing
                            // dispatch, then schedules a measure-and-layout pass with no specific
                            // node to remeasure.
                            forcedRemeasurer.measureAndLayoutDelegate.onPositionedDispatcher.layoutNodes.add(owner)
                            owner.needsOnPositionedDispatch = true
                            forcedRemeasurer.scheduleMeasureAndLayout(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Kinds 26 and 27 request a remeasure, while 28 and every other kind request a relayout.
     * Detached nodes are ignored in all cases.
     */
    public fun requestRemeasureOrRelayout(node: LayoutNode) {
        when (this.kind) {
            26 -> {
                if (node.isAttached) {
                    node.requestRemeasure(false)
                }
            }
            27 -> {
                if (node.isAttached) {
                    node.requestRemeasure(false)
                }
            }
            28 -> {
                if (node.isAttached) {
                    node.requestRelayout(false)
                }
            }
            else -> {
                if (node.isAttached) {
                    node.requestRelayout(false)
                }
            }
        }
    }

    /**
     * For a 100 by 50 scope, kind 10 draws a 100 by 50 black rectangle at the origin with alpha
     * 1.0, because the offset is zero and the size is reduced by it.
     */
    public fun drawContent(drawScope: DrawScope) {
        if (this.kind == 9) {
            return
        }

        val size = drawScope.size
        drawScope.drawRect(
            Color.Black,
            Offset(0L),
            Size(size.width - Offset(0L).x, size.height - Offset(0L).y),
            1.0f,
            Fill,
            blendMode = DrawScope.DefaultBlendMode,
        )
    }

    /**
     * Any kind other than 15 to 19, including 20, takes the `else` branch and clears `dirty`.
     */
    public fun resetPendingFlags(node: AlignmentLinesOwner) {
        when (this.kind) {
            15 -> {
                node.alignmentLines.usedDuringParentLayout = false
            }
            16 -> {
                node.alignmentLines.previousUsedDuringParentLayout = node.alignmentLines.usedDuringParentLayout
            }
            17 -> {
                node.alignmentLines.dirty = false
            }
            18 -> {
                node.alignmentLines.usedDuringParentLayout = false
            }
            19 -> {
                node.alignmentLines.previousUsedDuringParentLayout = node.alignmentLines.usedDuringParentLayout
            }
            else -> {
                node.alignmentLines.dirty = false
            }
        }
    }

    /**
     * Shared instances for kinds 1 to 3, 6 to 12 and 14 to 29. Kinds 0, 4, 5 and 13 have none here
     * and need `NodeOperation(kind)` directly.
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
