/*
 * Packs several unrelated zero-argument jobs into one Kotlin Function0, where mode picks the job
 * and receiver and arg supply its two inputs, each cast to whatever that job expects. invoke is
 * the single dispatcher: modes 0, 1, 2, 4, 5, 6, 8 and 10 run runTask for their side effects and
 * return Unit, 11 and 12 return a descriptor from resolveDescriptor, and 7, 9, 13 and every other
 * mode compute their result inline. The jobs touch Compose composition, focus, semantics and
 * placement, kotlinx.serialization descriptors and JSON name tables, DataStore file paths, and the
 * PermissionX result bookkeeping that mode 10 reaches. Library members Java can't call directly
 * are read or invoked through the get and call helpers at the bottom, keyed by member name.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import static app.util.HiddenMembers.*;

public final class MultiPurposeTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the job; invoke, runTask and resolveDescriptor each switch on it, and a mode with no
     * case of its own lands in that method's default branch.
     */
    public final int mode;
    /**
     * First input of the job, typed as Object and cast inside each branch; a mismatch between mode
     * and input type only shows up as a ClassCastException when that branch runs.
     */
    public final Object receiver;
    /**
     * Second input, cast per branch like receiver; mode 8 ignores it and mode 0 only null-checks
     * it.
     */
    public final Object arg;

    /**
     * super(0) gives the Kotlin Lambda base an arity of zero, matching Function0; the arguments
     * are stored as given and checked only when a branch casts them.
     */
    public MultiPurposeTask(Object self, int mode, Object arg) {
        super(0);
        this.mode = mode;
        this.receiver = self;
        this.arg = arg;
    }

    /**
     * Used by invoke for modes 11 and 12. Mode 11 returns the enum serializer's descriptor,
     * generating one when none was supplied; any other mode builds an OBJECT descriptor for an
     * object serializer.
     */
    public final kotlinx.serialization.descriptors.SerialDescriptor resolveDescriptor() {
        Object self = this.receiver;
        int mode = this.mode;
        Object arg = this.arg;
        switch (mode) {
            case 11:
                kotlinx.serialization.internal.EnumSerializer serializer = (kotlinx.serialization.internal.EnumSerializer) self;
                // A set overriddenDescriptor is returned as is, so a descriptor supplied to the
                // serializer takes precedence over a generated one.
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = (kotlinx.serialization.descriptors.SerialDescriptor) overriddenDescriptor(serializer);
                if (descriptor == null) {
                    // arg supplies the serial name and the constant count sizes the descriptor;
                    // e.g. name "Color" with constants A and B gives a 2-element descriptor whose
                    // elements are named "A" and "B".
                    kotlinx.serialization.internal.EnumDescriptor generated = new kotlinx.serialization.internal.EnumDescriptor((String) arg, ((Enum[]) values(serializer)).length);
                    for (Enum value : (Enum[]) values(serializer)) {
                        // name() is the constant's declared name, so element order follows
                        // declaration order; false marks each element as not optional.
                        generated.addElement(value.name(), false);
                    }
                    descriptor = generated;
                }
                return descriptor;
            default:
                // Mode 12 and any other mode reach here: receiver must be the serial name String
                // and arg the ObjectSerializer whose builder lambda fills the OBJECT descriptor,
                // which gets an empty type-parameter array.
                String serialName = (String) self;
                return kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(serialName, kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE, new kotlinx.serialization.descriptors.SerialDescriptor[0], descriptorBuilder((kotlinx.serialization.internal.ObjectSerializer) arg));
        }
    }

    /**
     * Runs the side-effect jobs for invoke. Modes 0, 1, 2, 4, 5, 6 and 8 have their own case;
     * every other mode, which from invoke means 10, runs the permission-result handling in the
     * default case. Nothing is returned, and invoke supplies the Unit.
     */
    public final void runTask() {
        Object self = this.receiver;
        int mode = this.mode;
        Object arg = this.arg;
        switch (mode) {
            case 0:
                // Mode 0: receiver is the composer and arg a movable content state reference.
                androidx.compose.runtime.ComposerImpl owner = (androidx.compose.runtime.ComposerImpl) self;
                androidx.compose.runtime.MovableContentStateReference target = (androidx.compose.runtime.MovableContentStateReference) arg;
                // The three getClass calls are null checks on arg: a null reference throws
                // NullPointerException here, before the composer is touched.
                target.getClass();
                target.getClass();
                target.getClass();
                // The composer's invokeMovableContentLambda runs with null content, null locals, a
                // null third argument and true as the last argument; none of arg's data is passed
                // on.
                invokeMovableContentLambda(owner, null, null);
                return;
            case 1:
                // Mode 1: reports every element of the scatter set in receiver as written to the
                // composition in arg, by walking the set's raw storage instead of its iterator.
                androidx.collection.ScatterSet set = (androidx.collection.MutableScatterSet) self;
                androidx.compose.runtime.ControlledComposition consumer = (androidx.compose.runtime.ControlledComposition) arg;
                // These are the set's backing arrays: metadata holds one control byte per slot,
                // eight slots per long, and the element for group g, slot j sits at index g * 8 +
                // j.
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // lastIndex is the last group scanned; with fewer than two metadata words it is
                // negative and nothing is reported.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int index = 0;
                    // Walk each metadata group and hand every occupied slot's element to the consumer
                    while (true) {
                        long word = metadata[index];
                        // Per byte, the mask keeps the high bit only when the high bit is set and
                        // bit 0 is clear, which is true of empty and deleted slots; a word is
                        // skipped only when all eight bytes match, so any group holding a full
                        // slot is scanned.
                        if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 except in the last group, where it is 7: for lastIndex 2
                            // and index 0, ~(0 - 2) is 1 and the shift gives 0; at index 2, ~0 is
                            // -1 and the shift gives 1.
                            int count = 8 - ((~(index - lastIndex)) >>> 31);
                            for (int j = 0; j < count; j++) {
                                // A low byte below 128 has its high bit clear, which marks a full
                                // slot; after each slot the word shifts right by 8 so the next
                                // slot's byte becomes the low byte.
                                if ((255 & word) < 128) {
                                    Object element = elements[(index << 3) + j];
                                    ((androidx.compose.runtime.CompositionImpl) consumer).recordWriteOf(element);
                                }
                                word >>= 8;
                            }
                            // Only the last group yields a count of 7, so this exits right after
                            // scanning it.
                            if (count != 8) {
                                return;
                            }
                        }
                        // Groups whose slots were all empty or deleted still reach this step,
                        // which either advances or, at the last group, ends the walk.
                        if (index != lastIndex) {
                            index++;
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            // Mode 2: arg is a focus target and receiver a Ref; the target's focus properties are
            // fetched and stored in the Ref's element, replacing whatever it held, for the caller
            // to read after invoke.
            case 2:
                ((kotlin.jvm.internal.Ref.ObjectRef) self).element = ((androidx.compose.ui.focus.FocusTargetNode) arg).fetchFocusProperties$ui_release();
                return;
            case 4:
                // Mode 4: receiver is a layout node and arg a Ref holding a
                // SemanticsConfiguration; each matching semantics node of the node's modifier
                // chain applies its semantics to that one configuration.
                androidx.compose.ui.node.NodeChain chain = ((androidx.compose.ui.node.LayoutNode) self).getNodes$ui_release();
                kotlin.jvm.internal.Ref.ObjectRef holder = (kotlin.jvm.internal.Ref.ObjectRef) arg;
                // Only nodes whose kind mask has bit 8 set are notified
                if ((chain.getHead$ui_release().getAggregateChildKindSet$ui_release() & 8) != 0) {
                    // The walk starts at the chain's tail and follows parent links until null, so
                    // nodes apply to the configuration in tail-to-head order.
                    for (androidx.compose.ui.Modifier.Node node = chain.getTail$ui_release(); node != null; node = node.getParent$ui_release()) {
                        if ((node.getKindSet$ui_release() & 8) != 0) {
                            // This inner loop runs only once per matching node, for the node
                            // itself, since current becomes null after the first pass.
                            for (androidx.compose.ui.Modifier.Node current = node; current != null; current = null) {
                                // A node that has the kind bit but is not a SemanticsModifierNode
                                // is passed over without effect.
                                if (current instanceof androidx.compose.ui.node.SemanticsModifierNode) {
                                    ((androidx.compose.ui.node.SemanticsModifierNode) current).applySemantics((androidx.compose.ui.semantics.SemanticsConfiguration) holder.element);
                                }
                            }
                        }
                    }
                }
                return;
            case 5:
                // Mode 5: places the outer coordinator of the layout delegate in receiver using
                // the layer, layer block, position and z-index stored on the measure pass delegate
                // in arg.
                androidx.compose.ui.node.LayoutNodeLayoutDelegate delegate = (androidx.compose.ui.node.LayoutNodeLayoutDelegate) self;
                androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate placement = (androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate) arg;
                // The placement scope is taken from the coordinator that wraps the outer one; with
                // no wrapper, or a wrapper without a scope, the scope of the node's owner is used
                // instead.
                androidx.compose.ui.node.LookaheadCapablePlaceable parent = delegate.getOuterCoordinator().getWrappedBy$ui_release();
                androidx.compose.ui.layout.Placeable.PlacementScope placementScope = parent != null ? parent.getPlacementScope() : null;
                if (placementScope == null) {
                    placementScope = ((androidx.compose.ui.node.Owner) androidx.compose.ui.node.LayoutNodeKt.requireOwner(delegate.getOuterCoordinator().getLayoutNode())).getPlacementScope();
                }
                kotlin.jvm.functions.Function1 layerBlock = placeOuterCoordinatorLayerBlock(placement);
                androidx.compose.ui.graphics.layer.GraphicsLayer layer = placeOuterCoordinatorLayer(placement);
                androidx.compose.ui.node.NodeCoordinator placeable = delegate.getOuterCoordinator();
                // A stored graphics layer takes precedence over a layer block; with neither, the
                // plain place call is used.
                if (layer != null) {
                    // Before placeAt, the scope handles the motion frame of reference for the
                    // coordinator, and the stored position is shifted by the coordinator's
                    // apparent-to-real offset; e.g. position (10, 20) with offset (2, 0) places at
                    // (12, 20).
                    long position = placeOuterCoordinatorPosition(placement);
                    float zIndex = placeOuterCoordinatorZIndex(placement);
                    // getClass here and in the layer-block branch only null-checks the scope
                    // before it is passed to the helper.
                    placementScope.getClass();
                    handleMotionFrameOfReferencePlacement(placementScope, placeable);
                    placeAt(placeable, plus(position, apparentToRealOffset(placeable)), zIndex, layer);
                    return;
                } else if (layerBlock == null) {
                    // The plain branch passes the stored position unchanged to the scope's place,
                    // without adding the apparent-to-real offset.
                    place(placementScope, placeable, placeOuterCoordinatorPosition(placement), placeOuterCoordinatorZIndex(placement));
                    return;
                } else {
                    // Same steps as the layer branch, but placeAt receives the layer block instead
                    // of a graphics layer.
                    long position = placeOuterCoordinatorPosition(placement);
                    float zIndex = placeOuterCoordinatorZIndex(placement);
                    placementScope.getClass();
                    handleMotionFrameOfReferencePlacement(placementScope, placeable);
                    placeAt(placeable, plus(position, apparentToRealOffset(placeable)), zIndex, layerBlock);
                    return;
                }
            case 6:
                // Mode 6: receiver holds a measure result, and its rulers callback, when present,
                // is invoked with the ruler scope of the placeable in arg; with no callback, arg
                // is never cast or read.
                kotlin.jvm.functions.Function1 callback = ((androidx.compose.ui.layout.MeasureResult) result(self)).getRulers();
                if (callback != null) {
                    androidx.compose.ui.node.LookaheadCapablePlaceable layoutNode = (androidx.compose.ui.node.LookaheadCapablePlaceable) arg;
                    // getClass null-checks the placeable before its ruler scope is read.
                    layoutNode.getClass();
                    callback.invoke(layoutNode.getRulerScope());
                    return;
                }
                return;
            case 8:
                ((b1.h2_2) self).getClass();
                return;
            default:
                // Default, reached from invoke by mode 10: receiver is the permission fragment and
                // arg the map of request results; the results are sorted into the builder's
                // granted, denied and permanently denied sets and the fragment's chain task is
                // finished.
                com.permissionx.guolindev.request.InvisibleFragment fragment = (com.permissionx.guolindev.request.InvisibleFragment) self;
                Map grantResults = (Map) arg;
                // Each map entry pairs a permission name with whether it was granted; a null map
                // throws here before any state changes.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(grantResults, "$grantResults");
                // R8 read its $r8$clinit class-initialization field here; the served InvisibleFragment has
                // none, and the fragment instance already means the class is initialized.
                int flag = 0;
                // When checkForGC returns false, the results are dropped and no builder state
                // changes.
                if (checkForGC(fragment)) {
                    com.permissionx.guolindev.request.PermissionBuilder builder = pb(fragment);
                    // Each read of pb repeats this guard: a null builder throws
                    // UninitializedPropertyAccessException naming pb, so the following throw null
                    // is never reached.
                    if (builder == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    // grantedPermissions is rebuilt from scratch each time, while the denied sets
                    // are only changed for the permissions in this result, so entries for other
                    // permissions carry over.
                    builder.grantedPermissions.clear();
                    ArrayList deniedList = new ArrayList();
                    ArrayList rejectedList = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) grantResults.entrySet()) {
                        String permission = (String) entry.getKey();
                        // A granted permission is added to granted and removed from both denied
                        // sets.
                        if (((Boolean) entry.getValue()).booleanValue()) {
                            com.permissionx.guolindev.request.PermissionBuilder grantedBuilder = pb(fragment);
                            if (grantedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            grantedBuilder.grantedPermissions.add(permission);
                            com.permissionx.guolindev.request.PermissionBuilder deniedBuilder = pb(fragment);
                            if (deniedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            deniedBuilder.deniedPermissions.remove(permission);
                            com.permissionx.guolindev.request.PermissionBuilder rejectedBuilder = pb(fragment);
                            if (rejectedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            rejectedBuilder.permanentDeniedPermissions.remove(permission);
                        } else if (fragment.shouldShowRequestPermissionRationale(permission)) {
                            deniedList.add(permission);
                            com.permissionx.guolindev.request.PermissionBuilder deniedBuilder = pb(fragment);
                            if (deniedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            deniedBuilder.deniedPermissions.add(permission);
                        } else {
                            rejectedList.add(permission);
                            com.permissionx.guolindev.request.PermissionBuilder rejectedBuilder = pb(fragment);
                            if (rejectedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            rejectedBuilder.permanentDeniedPermissions.add(permission);
                            com.permissionx.guolindev.request.PermissionBuilder deniedBuilder = pb(fragment);
                            if (deniedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            deniedBuilder.deniedPermissions.remove(permission);
                        }
                    }
                    // On API 34 or higher, a granted user-selected visual media permission changes
                    // how image and video denials are counted.
                    if (Build.VERSION.SDK_INT >= 34) {
                        com.permissionx.guolindev.request.PermissionBuilder selectedBuilder = pb(fragment);
                        if (selectedBuilder == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                            throw null;
                        }
                        if (selectedBuilder.grantedPermissions.contains("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                            com.permissionx.guolindev.request.PermissionBuilder imagesBuilder = pb(fragment);
                            if (imagesBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            // An image permission in denied is taken out of denied and deniedList
                            // and parked in tempReadMediaPermissions; failing that, one in
                            // permanently denied is taken out of that set and rejectedList and
                            // parked the same way.
                            if (imagesBuilder.deniedPermissions.contains("android.permission.READ_MEDIA_IMAGES")) {
                                com.permissionx.guolindev.request.PermissionBuilder deniedBuilder = pb(fragment);
                                if (deniedBuilder == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                deniedBuilder.deniedPermissions.remove("android.permission.READ_MEDIA_IMAGES");
                                deniedList.remove("android.permission.READ_MEDIA_IMAGES");
                                com.permissionx.guolindev.request.PermissionBuilder partialBuilder = pb(fragment);
                                if (partialBuilder == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                partialBuilder.tempReadMediaPermissions.add("android.permission.READ_MEDIA_IMAGES");
                            } else {
                                com.permissionx.guolindev.request.PermissionBuilder rejectedBuilder = pb(fragment);
                                if (rejectedBuilder == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                if (rejectedBuilder.permanentDeniedPermissions.contains("android.permission.READ_MEDIA_IMAGES")) {
                                    com.permissionx.guolindev.request.PermissionBuilder rejectedImagesBuilder = pb(fragment);
                                    if (rejectedImagesBuilder == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    rejectedImagesBuilder.permanentDeniedPermissions.remove("android.permission.READ_MEDIA_IMAGES");
                                    rejectedList.remove("android.permission.READ_MEDIA_IMAGES");
                                    com.permissionx.guolindev.request.PermissionBuilder partialBuilder = pb(fragment);
                                    if (partialBuilder == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    partialBuilder.tempReadMediaPermissions.add("android.permission.READ_MEDIA_IMAGES");
                                }
                            }
                            // Video goes through the same two checks, independently of what
                            // happened to images.
                            com.permissionx.guolindev.request.PermissionBuilder videoBuilder = pb(fragment);
                            if (videoBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            if (videoBuilder.deniedPermissions.contains("android.permission.READ_MEDIA_VIDEO")) {
                                com.permissionx.guolindev.request.PermissionBuilder deniedBuilder = pb(fragment);
                                if (deniedBuilder == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                deniedBuilder.deniedPermissions.remove("android.permission.READ_MEDIA_VIDEO");
                                deniedList.remove("android.permission.READ_MEDIA_VIDEO");
                                com.permissionx.guolindev.request.PermissionBuilder partialBuilder = pb(fragment);
                                if (partialBuilder == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                partialBuilder.tempReadMediaPermissions.add("android.permission.READ_MEDIA_VIDEO");
                            } else {
                                com.permissionx.guolindev.request.PermissionBuilder rejectedBuilder = pb(fragment);
                                if (rejectedBuilder == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                if (rejectedBuilder.permanentDeniedPermissions.contains("android.permission.READ_MEDIA_VIDEO")) {
                                    com.permissionx.guolindev.request.PermissionBuilder rejectedVideoBuilder = pb(fragment);
                                    if (rejectedVideoBuilder == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    rejectedVideoBuilder.permanentDeniedPermissions.remove("android.permission.READ_MEDIA_VIDEO");
                                    rejectedList.remove("android.permission.READ_MEDIA_VIDEO");
                                    com.permissionx.guolindev.request.PermissionBuilder partialBuilder = pb(fragment);
                                    if (partialBuilder == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    partialBuilder.tempReadMediaPermissions.add("android.permission.READ_MEDIA_VIDEO");
                                }
                            }
                        }
                    }
                    // remaining copies denied and then permanently denied into a fresh list, so
                    // the loop can change the builder sets without affecting its own iteration; a
                    // permission present in both sets is checked twice.
                    ArrayList remaining = new ArrayList();
                    com.permissionx.guolindev.request.PermissionBuilder deniedSource = pb(fragment);
                    if (deniedSource == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    remaining.addAll(deniedSource.deniedPermissions);
                    com.permissionx.guolindev.request.PermissionBuilder rejectedSource = pb(fragment);
                    if (rejectedSource == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    remaining.addAll(rejectedSource.permanentDeniedPermissions);
                    Iterator iterator = remaining.iterator();
                    while (iterator.hasNext()) {
                        String permission = (String) iterator.next();
                        // 0 is PackageManager.PERMISSION_GRANTED: a permission the app holds now
                        // moves from denied to granted, though it stays in permanently denied if
                        // it was there.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == 0) {
                            com.permissionx.guolindev.request.PermissionBuilder deniedBuilder = pb(fragment);
                            if (deniedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            deniedBuilder.deniedPermissions.remove(permission);
                            com.permissionx.guolindev.request.PermissionBuilder grantedBuilder = pb(fragment);
                            if (grantedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            grantedBuilder.grantedPermissions.add(permission);
                        }
                    }
                    com.permissionx.guolindev.request.PermissionBuilder grantedSource = pb(fragment);
                    if (grantedSource == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    int size = grantedSource.grantedPermissions.size();
                    com.permissionx.guolindev.request.PermissionBuilder requestSource = pb(fragment);
                    if (requestSource == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    // If as many permissions are granted as there are normal permissions, the task
                    // finishes at once and tempReadMediaPermissions keeps its contents; e.g. 3
                    // normal and 3 granted finishes here, while 2 granted continues below.
                    if (size == requestSource.normalPermissions.size()) {
                        com.permissionx.guolindev.request.ChainTask task = task(fragment);
                        if (task == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("task");
                            throw null;
                        }
                        task.finish();
                        return;
                    }
                    com.permissionx.guolindev.request.PermissionBuilder partialSource = pb(fragment);
                    if (partialSource == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    // Otherwise every parked media permission goes back into denied and the
                    // parking set is emptied before the task finishes.
                    for (String permission : (LinkedHashSet<String>) partialSource.tempReadMediaPermissions) {
                        com.permissionx.guolindev.request.PermissionBuilder deniedBuilder = pb(fragment);
                        if (deniedBuilder == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                            throw null;
                        }
                        deniedBuilder.deniedPermissions.add(permission);
                    }
                    com.permissionx.guolindev.request.PermissionBuilder partialBuilder = pb(fragment);
                    if (partialBuilder == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    partialBuilder.tempReadMediaPermissions.clear();
                    com.permissionx.guolindev.request.ChainTask task = task(fragment);
                    if (task == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("task");
                        throw null;
                    }
                    task.finish();
                    // After finish, pb is read once more; a null builder still throws, otherwise
                    // the method returns.
                    if (pb(fragment) != null) {
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                    throw null;
                }
                // Reached only when checkForGC returned false.
                return;
        }
    }

    @Override
    public final Object invoke() {
        Object self = this.receiver;
        int mode = this.mode;
        Object arg = this.arg;
        switch (mode) {
            case 0:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 1:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 2:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 4:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 5:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 6:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 7:
                // Mode 7 hands the key event in arg to the compose view in receiver through the
                // view class's static dispatchKeyEvent accessor and returns that call's result
                // unchanged.
                return dispatchKeyEvent(self, (KeyEvent) arg);
            case 8:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 9:
                // Mode 9 returns the preferences file for the DataStore delegate in arg under the
                // application context's files directory; for name "settings" that is
                // files/datastore/settings.preferences_pb.
                Context context = (Context) self;
                // A null context throws here; the directory then comes from the context's
                // application context, not from the context itself.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String name = name((androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate) arg);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                String fileName = kotlin.jvm.internal.Intrinsics.stringPlus(name, ".preferences_pb");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), kotlin.jvm.internal.Intrinsics.stringPlus("datastore/", fileName));
            case 10:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 11:
                return resolveDescriptor();
            case 12:
                return resolveDescriptor();
            case 13:
                // Mode 13 builds the table of extra JSON names for the descriptor in receiver
                // under the Json settings in arg, mapping each name to the element index it
                // decodes to.
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = (kotlinx.serialization.descriptors.SerialDescriptor) self;
                kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) arg;
                LinkedHashMap indices = new LinkedHashMap();
                // Lowercasing is on only when case-insensitive enum decoding is enabled and the
                // descriptor is an enum; for any other kind names are kept as written.
                boolean lowercase = json.getConfiguration().getDecodeEnumsCaseInsensitive() && kotlin.jvm.internal.Intrinsics.areEqual(descriptor.getKind(), kotlinx.serialization.descriptors.SerialKind.ENUM.INSTANCE);
                kotlinx.serialization.json.internal.JsonNamesMapKt.namingStrategy(descriptor, json);
                int count = descriptor.getElementsCount();
                for (int index = 0; index < count; index++) {
                    Iterable annotations = (Iterable) descriptor.getElementAnnotations(index);
                    ArrayList matches = new ArrayList();
                    Iterator iterator = annotations.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (next instanceof kotlinx.serialization.json.JsonNames) {
                            matches.add(next);
                        }
                    }
                    // Alternative names are used only when exactly one kotlinx.serialization.json.JsonNames annotation is
                    // present. With zero or with several, none are used.
                    kotlinx.serialization.json.JsonNames namesAnnotation = (kotlinx.serialization.json.JsonNames) (matches.size() == 1 ? matches.get(0) : null);
                    if (namesAnnotation != null) {
                        // Every alias of the single annotation maps to the same element index; an
                        // annotation whose names array is null adds nothing.
                        String[] names = namesAnnotation.names();
                        if (names != null) {
                            for (String alias : names) {
                                if (lowercase) {
                                    // Case-insensitive enums store aliases lowercased with the
                                    // root locale, so lookup doesn't depend on the device
                                    // language; e.g. alias "Crimson" on element 0 is stored as
                                    // "crimson" to 0.
                                    alias = alias.toLowerCase(Locale.ROOT);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(alias, "toLowerCase(...)");
                                }
                                putOrThrow(indices, descriptor, alias, index);
                            }
                        }
                    }
                    String lowered;
                    // Only case-insensitive enums add their own element names, lowercased;
                    // otherwise the table holds just the JsonNames aliases. E.g. element "RED" at
                    // index 0 adds "red" to 0.
                    if (lowercase) {
                        lowered = descriptor.getElementName(index).toLowerCase(Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowered, "toLowerCase(...)");
                    } else {
                        lowered = null;
                    }
                    if (lowered != null) {
                        putOrThrow(indices, descriptor, lowered, index);
                    }
                }
                // An empty result is replaced by kotlin.collections.EmptyMap.INSTANCE.
                return indices.isEmpty() ? kotlin.collections.MapsKt.emptyMap() : indices;
            default:
                kotlinx.serialization.descriptors.SerialDescriptor target = (kotlinx.serialization.descriptors.SerialDescriptor) self;
                int size = target.getElementsCount();
                // A descriptor with no elements yields an empty array. Each element's JSON name is
                // its serial name as the naming strategy in arg maps it.
                String[] result = new String[size];
                for (int index = 0; index < size; index++) {
                    String serialName = target.getElementName(index);
                    // arg is checked inside the loop, so a null naming strategy throws only for a
                    // descriptor with at least one element.
                    java.util.Objects.requireNonNull(arg);
                    result[index] = ((kotlinx.serialization.json.JsonNamingStrategy) arg).serialNameForJson(target, index, serialName);
                }
                return result;
        }
    }

    // The members below are private in the served libraries (PermissionX 1.8 InvisibleFragment,
    // kotlinx-serialization EnumSerializer/ObjectSerializer/JsonNamesMapKt, DataStore
    // PreferenceDataStoreSingletonDelegate, Compose ComposerImpl/MeasurePassDelegate/PlacementScope/
    // Placeable/PlaceableResult), carry mangled names Java cannot spell (place-70tqf50,
    // placeAt-f8xVGno, IntOffset.plus-qkQi6aY), or sit behind synthetic accessors; javac also cannot
    // read AndroidComposeView's class file. Nothing public does the same, so these reach them by name.
    private static com.permissionx.guolindev.request.PermissionBuilder pb(Object fragment) {
        // Reads the fragment's builder by field name; callers treat null as an unset property and
        // throw.
        return get(fragment, "pb");
    }

    private static com.permissionx.guolindev.request.ChainTask task(Object fragment) {
        // Reads the fragment's chain task; a null result makes the caller throw naming task.
        return get(fragment, "task");
    }

    private static boolean checkForGC(Object fragment) {
        // The call's result is cast to Boolean and unboxed, so it must be a non-null Boolean.
        return (Boolean) call(fragment, "checkForGC");
    }

    private static Object overriddenDescriptor(Object serializer) {
        // Null means the serializer has no overridden descriptor, which makes mode 11 generate
        // one.
        return get(serializer, "overriddenDescriptor");
    }

    private static Object values(Object serializer) {
        // Mode 11 casts the result to an Enum array and reads it twice, once for its length and
        // once for the names.
        return get(serializer, "values");
    }

    private static kotlin.jvm.functions.Function1<kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder, kotlin.Unit> descriptorBuilder(Object serializer) {
        // Wraps the ObjectSerializer's static builder lambda as a Function1, passing the captured
        // serializer first and each builder second.
        return builder -> call(kotlinx.serialization.internal.ObjectSerializer.class, "descriptor_delegate$lambda$1$lambda$0", serializer, builder);
    }

    private static void putOrThrow(Map indices, kotlinx.serialization.descriptors.SerialDescriptor descriptor, String name, int index) {
        // Forwards to the JSON names map's static putOrThrow with the map, descriptor, name and
        // index in that order.
        call(kotlinx.serialization.json.internal.JsonNamesMapKt.class, "buildDeserializationNamesMap$putOrThrow", indices, descriptor, name, index);
    }

    private static String name(Object delegate) {
        // Reads the delegate's name field; mode 9 appends .preferences_pb to it.
        return get(delegate, "name");
    }

    private static void invokeMovableContentLambda(Object composer, Object content, Object locals) {
        // The composer is the target; the content and locals given by mode 0 are null, and a fixed
        // null and true fill the last two arguments.
        call(composer, "invokeMovableContentLambda", content, locals, null, true);
    }

    private static kotlin.jvm.functions.Function1 placeOuterCoordinatorLayerBlock(Object delegate) {
        // Either this block or the layer below may be null; mode 5 checks the layer first, then
        // the block.
        return get(delegate, "placeOuterCoordinatorLayerBlock");
    }

    private static androidx.compose.ui.graphics.layer.GraphicsLayer placeOuterCoordinatorLayer(Object delegate) {
        return get(delegate, "placeOuterCoordinatorLayer");
    }

    private static long placeOuterCoordinatorPosition(Object delegate) {
        // The boxed Long from get is unboxed here; like the other positions in mode 5 it is an
        // offset packed into a long.
        return (Long) get(delegate, "placeOuterCoordinatorPosition");
    }

    private static float placeOuterCoordinatorZIndex(Object delegate) {
        return (Float) get(delegate, "placeOuterCoordinatorZIndex");
    }

    private static void handleMotionFrameOfReferencePlacement(Object scope, Object placeable) {
        call(scope, "handleMotionFrameOfReferencePlacement", placeable);
    }

    private static long apparentToRealOffset(Object placeable) {
        // Returns the coordinator's offset as a packed long, which mode 5 adds to the stored
        // position.
        return (Long) get(placeable, "apparentToRealOffset");
    }

    private static long plus(long offset, long other) {
        // IntOffset is a value class, so offsets travel as packed longs; plus adds them
        // component-wise, e.g. (3, 4) plus (1, 2) gives (4, 6).
        return (Long) call(androidx.compose.ui.unit.IntOffset.class, "plus-qkQi6aY", offset, other);
    }

    private static void placeAt(Object placeable, long position, float zIndex, Object layer) {
        // placeAt receives a graphics layer or a layer block in its last argument, so one helper
        // serves both layered branches of mode 5.
        call(placeable, "placeAt-f8xVGno", position, zIndex, layer);
    }

    private static void place(Object scope, Object placeable, long position, float zIndex) {
        // The scope's place takes the placeable first, then the packed position and the z-index.
        call(scope, "place-70tqf50", placeable, position, zIndex);
    }

    private static Object result(Object placeableResult) {
        return get(placeableResult, "result");
    }

    private static Object dispatchKeyEvent(Object view, KeyEvent event) {
        try {
            // The accessor is static on AndroidComposeView and takes the view as its first
            // argument; the class is loaded by name, and a missing class becomes an
            // IllegalStateException.
            return call(Class.forName("androidx.compose.ui.platform.AndroidComposeView"), "access$dispatchKeyEvent$s408734394", view, event);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
