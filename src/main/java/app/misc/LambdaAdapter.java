/*
 * Packs many unrelated one-argument callbacks into a single Function1. invoke switches on kind,
 * casts the argument and captured to the types that kind expects, and either handles the case
 * inline or passes it to describeSelf, accept, onFailure or applyToFrame, each of which switches
 * on kind again. Both fields are final, so an instance takes the same branch on every call.
 * Library members that are not public are reached through the private static helpers at the end,
 * which use get, set, call, create and type from HiddenMembers by member name. The drag-and-drop
 * case builds further instances of this class to walk subtrees.
 */
package app.misc;

import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

import android.content.res.Configuration;
import android.os.CancellationSignal;
import android.view.Choreographer;
import android.view.View;

import androidx.compose.ui.platform.DisposableSaveableStateRegistry;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.platform.GlobalSnapshotManager;
import androidx.compose.ui.platform.GraphicsLayerOwnerLayer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import androidx.collection.ObjectList;
import androidx.collection.ScatterSet;
import androidx.collection.MutableObjectIntMap;

import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.Job;
import static app.util.HiddenMembers.*;

/**
 * Single-argument callback whose behaviour is selected by {@link #kind}; {@link #captured}
 * holds the object the selected behaviour works on.
 */
public final class LambdaAdapter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke, accept, onFailure, describeSelf and applyToFrame; a kind with no
     * branch of its own falls to that method's default.
     */
    public final int kind;
    /**
     * Typed only as Object. Each branch casts it to the type its kind expects, so a non-null value
     * of the wrong type fails with ClassCastException when that branch runs, not at construction.
     */
    public final Object captured;

    /**
     * super(1) gives the Kotlin Lambda an arity of one, matching Function1.
     */
    public LambdaAdapter(int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Renders one element of a collection's string form. When the element is the collection
     * itself, a placeholder is written, so a collection that contains itself does not recurse
     * through its own toString. invoke reaches this for kinds 0, 1 and 24, and kind 24 takes the
     * default branch.
     */
    public final String describeSelf(Object obj) {
        int n10 = kind;
        String selfLabel = "(this)";
        Object object = captured;
        switch (n10) {
            case 0:
                // The test is identity, not equals, so an equal but distinct list is still
                // rendered through String.valueOf.
                return obj != (ObjectList) object ? String.valueOf(obj) : selfLabel;
            case 1:
                return obj != (ScatterSet) object ? String.valueOf(obj) : selfLabel;
            default:
                // The first two branches test != and this one tests ==, but each returns the
                // placeholder only for the captured object itself. For example, an element that is
                // the captured collection gives "(this Collection)". When captured is non-null, a
                // null element gives "null".
                return obj == (kotlin.collections.AbstractCollection) object ? "(this Collection)" : String.valueOf(obj);
        }
    }

    /**
     * Only kinds 4, 5 and 13 reach this method from invoke. Kind 13 takes the default branch.
     */
    public final void accept(Object object) {
        // Kinds 4 and 5 record a read. Every other kind, 13 included, signals the snapshot
        // manager's channel.
        switch (kind) {
            case 4:
                ((androidx.compose.runtime.CompositionImpl) (androidx.compose.runtime.ControlledComposition) captured).recordReadOf(object);
                return;
            case 5:
                {
                    // For kind 5, captured is the observer and object is the value handed to
                    // recordRead under the observer's current scope.
                    androidx.compose.runtime.snapshots.SnapshotStateObserver observer = (androidx.compose.runtime.snapshots.SnapshotStateObserver) captured;
                    // Nothing is recorded once observer isPaused is set.
                    if (!isPaused(observer)) {
                        // The lazy creation of the scope map and the record it receives both
                        // happen under the observedScopeMaps monitor, so other code that takes
                        // that monitor sees them as one step.
                        synchronized (observedScopeMaps(observer)) {
                            Object current = currentMap(observer);
                            // checkNotNull throws if no current map or scope is set, so this
                            // branch must only run while the observer has an active scope.
                            Intrinsics.checkNotNull(current);
                            Object scope = currentScope(current);
                            Intrinsics.checkNotNull(scope);
                            // The token is read once here and passed unchanged to recordRead.
                            int token = currentToken(current);
                            MutableObjectIntMap scopeMap = currentScopeReads(current);
                            // The scope map is created lazily with size 6. It is registered under
                            // scope in scopeToValues before the value is recorded, so the first record
                            // already lands in a map that scopeToValues can find.
                            if (scopeMap == null) {
                                // The initial capacity of 6 only sizes the first allocation. The
                                // map still grows as more reads are recorded.
                                scopeMap = new MutableObjectIntMap(6);
                                currentScopeReads(current, scopeMap);
                                scopeToValues(current).set(scope, scopeMap);
                            }
                            recordRead(current, object, token, scope, scopeMap);
                        }
                    }
                    return;
                }
            default:
                // only the first call passes the value on
                if (sent(GlobalSnapshotManager.INSTANCE).compareAndSet(false, true)) {
                    // trySend is reached by its JVM method name, does not suspend, and its result
                    // is discarded. This method never resets sent, so it sends at most once unless
                    // other code clears the flag.
                    trySend(((kotlinx.coroutines.channels.SendChannel) captured), kotlin.Unit.INSTANCE);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object object) {
        // Each case casts object to the argument type its kind expects and returns Unit unless the
        // callback has a result of its own. Kinds 0, 1, 24, 25 and 27 return a String, 6 a
        // traversal action, 10, 21 and 22 a Boolean, 12 a DisposableEffectResult, 18 a typeface
        // value and 23 a LifecycleEventObserver. Kinds with no case, such as 19 and 26, fall to
        // default.
        int n10 = this.kind;
        Object target = this.captured;
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        switch (n10) {
            case 0:
                return this.describeSelf(object);
            case 1:
                return this.describeSelf(object);
            case 2:
                // Kinds 2, 3, 16, 20 and 28, and the default, cast the argument to Throwable,
                // which may be null. onFailure decides for each kind what a null cause means.
                this.onFailure((Throwable) object);
                return unitValue;
            case 3:
                this.onFailure((Throwable) object);
                return unitValue;
            case 4:
                this.accept(object);
                return unitValue;
            case 5:
                this.accept(object);
                return unitValue;
            case 6:
                {
                    // For kind 6, object is the node being visited and captured is the
                    // DragAndDropEvent carried through the whole walk.
                    androidx.compose.ui.draganddrop.DragAndDropNode node = (androidx.compose.ui.draganddrop.DragAndDropNode) object;
                    TraverseDescendantsAction action;
                    // A node whose node.isAttached is false is skipped along with its whole subtree.
                    if (!node.getNode().isAttached()) {
                        action = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
                    } else {
                        // A pending target on an attached node is walked in turn. A fresh visitor
                        // with the same event handles the target node first, and only if that
                        // returns ContinueTraversal are the target's descendants visited with the
                        // same visitor.
                        androidx.compose.ui.draganddrop.DragAndDropTarget pending = thisDragAndDropTarget(node);
                        if (pending != null) {
                            androidx.compose.ui.draganddrop.DragAndDropEvent event = (androidx.compose.ui.draganddrop.DragAndDropEvent) target;
                            androidx.compose.ui.draganddrop.DragAndDropNode pendingNode = (androidx.compose.ui.draganddrop.DragAndDropNode) pending;
                            LambdaAdapter visitor = new LambdaAdapter(6, event);
                            if (visitor.invoke(pendingNode) == TraverseDescendantsAction.ContinueTraversal) {
                                androidx.compose.ui.node.TraversableNodeKt.traverseDescendants(pendingNode, visitor);
                            }
                        }
                        // Clearing thisDragAndDropTarget and lastChildDragAndDropModifierNode means a later visit of this node finds nothing pending.
                        thisDragAndDropTarget(node, null);
                        lastChildDragAndDropModifierNode(node, null);
                        // An attached node always lets the traversal continue into its children,
                        // whether or not a target was pending.
                        action = TraverseDescendantsAction.ContinueTraversal;
                    }
                    return action;
                }
            case 7:
                // Kinds 7 and 14 draw through applyToFrame. Kind 7 takes its GraphicsLayer branch
                // and kind 14 takes the default GraphicsLayerOwnerLayer branch.
                this.applyToFrame((androidx.compose.ui.graphics.drawscope.DrawScope) object);
                return unitValue;
            case 8:
                // Kind 8 places the captured Placeable at offset 0, 0 with zIndex 0 in the given
                // placement scope.
                place((androidx.compose.ui.layout.Placeable.PlacementScope) object, (androidx.compose.ui.layout.Placeable) target);
                return unitValue;
            case 9:
                {
                    // For kind 9, object is an AlignmentLinesOwner whose lines are merged into
                    // captured, the AlignmentLines being collected. The owner's own lines come
                    // first, then those of each coordinator that wraps its inner coordinator.
                    androidx.compose.ui.node.AlignmentLinesOwner owner = (androidx.compose.ui.node.AlignmentLinesOwner) object;
                    // An owner that is not placed contributes nothing, and Unit is returned at
                    // once.
                    if (owner.isPlaced()) {
                        // owner.layoutChildren() runs before the line map is read, so the loop below sees what
                        // it leaves in alignmentLineMap.
                        if (owner.getAlignmentLines().getDirty$ui_release()) {
                            owner.layoutChildren();
                        }
                        HashMap lines = alignmentLineMap(owner.getAlignmentLines());
                        androidx.compose.ui.node.AlignmentLines alignment = (androidx.compose.ui.node.AlignmentLines) target;
                        for (Map.Entry entry : (Set<Map.Entry>) lines.entrySet()) {
                            // Each stored value is unboxed through Number to an int, and the
                            // owner's inner coordinator is given as the coordinator the position
                            // belongs to.
                            addAlignmentLine(alignment, (androidx.compose.ui.layout.AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), owner.getInnerCoordinator());
                        }
                        // walk up the chain until the alignment owner's own coordinator is reached
                        NodeCoordinator coordinator = owner.getInnerCoordinator().getWrappedBy$ui_release();
                        // This loop exits only when the chain reaches alignment.getAlignmentLinesOwner().getInnerCoordinator(). Every
                        // coordinator below that one contributes its own lines.
                        while (true) {
                            Intrinsics.checkNotNull(coordinator);
                            // Coordinators are compared with areEqual. If a step yields a null
                            // coordinator before the target is reached, checkNotNull throws
                            // instead of looping further.
                            if (Intrinsics.areEqual(coordinator, alignment.getAlignmentLinesOwner().getInnerCoordinator())) {
                                return unitValue;
                            }
                            for (androidx.compose.ui.layout.AlignmentLine line : (Set<androidx.compose.ui.layout.AlignmentLine>) alignmentLinesMap(alignment, coordinator).keySet()) {
                                // For each line key this coordinator has in alignmentLinesMap,
                                // positionFor supplies the position passed to addAlignmentLine
                                // together with this coordinator.
                                addAlignmentLine(alignment, line, positionFor(alignment, coordinator, line), coordinator);
                            }
                            coordinator = coordinator.getWrappedBy$ui_release();
                        }
                    }
                    return unitValue;
                }
            case 10:
                {
                    // Kind 10 appends each element to the captured MutableVector and returns true
                    // whatever the element is.
                    androidx.compose.ui.Modifier.Element item = (androidx.compose.ui.Modifier.Element) object;
                    ((androidx.compose.runtime.collection.MutableVector) target).add(item);
                    return Boolean.TRUE;
                }
            case 11:
                {
                    Configuration configuration = (Configuration) object;
                    MutableState state = (MutableState) target;
                    // The stored value is a copy made with the Configuration copy constructor, so
                    // later changes to the caller's instance do not alter the state.
                    Configuration copy = new Configuration(configuration);
                    androidx.compose.runtime.ProvidableCompositionLocal compositionLocal = AndroidCompositionLocals_androidKt.getLocalConfiguration();
                    state.setValue(copy);
                    return unitValue;
                }
            case 12:
                // Kind 12 ignores its argument and returns a disposal result bound to the captured
                // registry.
                return onDispose((DisposableSaveableStateRegistry) target);
            case 13:
                this.accept(object);
                return unitValue;
            case 14:
                this.applyToFrame((androidx.compose.ui.graphics.drawscope.DrawScope) object);
                return unitValue;
            case 15:
                {
                    androidx.compose.ui.graphics.Canvas canvas = (androidx.compose.ui.graphics.Canvas) object;
                    ((kotlin.jvm.functions.Function2) target).invoke(canvas, null);
                    return unitValue;
                }
            case 16:
                this.onFailure((Throwable) object);
                return unitValue;
            case 17:
                {
                    androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) object;
                    // Kind 17 writes the captured Role under the Role semantics key. The role is
                    // unboxed to its int value and boxed again into a Role with the same value.
                    // The cast requires the receiver to be a SemanticsConfiguration.
                    int value = value(((androidx.compose.ui.semantics.Role) target));
                    kotlin.reflect.KProperty[] properties = delegatedProperties();
                    androidx.compose.ui.semantics.SemanticsPropertyKey propertyKey = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getRole();
                    kotlin.reflect.KProperty property = delegatedProperties()[12];
                    androidx.compose.ui.semantics.Role copy = role(value);
                    ((androidx.compose.ui.semantics.SemanticsConfiguration) receiver).set(propertyKey, copy);
                    return unitValue;
                }
            case 18:
                {
                    // Kind 18 resolves a typeface request through the resolver's result cache and
                    // returns the loaded value.
                    androidx.compose.ui.text.font.TypefaceRequest request = (androidx.compose.ui.text.font.TypefaceRequest) object;
                    androidx.compose.ui.text.font.FontFamilyResolverImpl resolver = (androidx.compose.ui.text.font.FontFamilyResolverImpl) target;
                    androidx.compose.ui.text.font.FontWeight first = request.getFontWeight();
                    int second = fontStyle(request);
                    int third = fontSynthesis(request);
                    Object fourth = request.getResourceLoaderCacheKey();
                    // The lookup key is rebuilt from the request's weight, style, synthesis and
                    // loader key with a null font family, so the key never carries the request's
                    // own family.
                    androidx.compose.ui.text.font.TypefaceRequest cacheKey = typefaceRequest(first, second, third, fourth);
                    androidx.compose.ui.text.font.TypefaceRequestCache cache = typefaceRequestCache(resolver);
                    kotlin.jvm.functions.Function1 loader = resolveResult(resolver, cacheKey);
                    androidx.compose.ui.text.platform.SynchronizedObject lock = cache.getLock$ui_text_release();
                    androidx.compose.ui.text.font.TypefaceResult result;
                    // The labelled block lets a cacheable hit jump straight to the return below,
                    // skipping the load and the second locked section.
                    lookup: {
                        // A cached result with cacheable set is returned at once. One without cacheable is evicted
                        // and reloaded.
                        synchronized (lock) {
                            result = (androidx.compose.ui.text.font.TypefaceResult) resultCache(cache).get(cacheKey);
                            if (result != null) {
                                if (((androidx.compose.ui.text.font.TypefaceResult) result).getCacheable()) {
                                    break lookup;
                                }
                                // The stale entry is removed while the lock is still held. result
                                // still refers to it here but is overwritten by the load below.
                                androidx.compose.ui.text.font.TypefaceResult removed = (androidx.compose.ui.text.font.TypefaceResult) resultCache(cache).remove(cacheKey);
                            }
                        }
                        // The load runs outside the lock, so two threads that miss on the same key
                        // may both load. The check below keeps only the first stored result.
                        try {
                            result = (androidx.compose.ui.text.font.TypefaceResult) loader.invoke(currentTypefaceResult(cache, cacheKey));
                        } catch (Exception exception) {
                            // Any Exception from the loader reaches callers as an
                            // IllegalStateException with the original as its cause. Errors are not
                            // caught and pass through unchanged.
                            throw new IllegalStateException("Could not load font", exception);
                        }
                        synchronized (cache.getLock$ui_text_release()) {
                            // The store happens only if the key is still absent and cacheable is set. The
                            // first finished load wins, and a result without cacheable is never cached.
                            if (resultCache(cache).get(cacheKey) == null && ((androidx.compose.ui.text.font.TypefaceResult) result).getCacheable()) {
                                resultCache(cache).put(cacheKey, result);
                            }
                        }
                    }
                    // The cached path and the freshly loaded path both return the result's value,
                    // not the TypefaceResult itself.
                    return ((androidx.compose.ui.text.font.TypefaceResult) result).getValue();
                }
            case 20:
                this.onFailure((Throwable) object);
                return unitValue;
            case 21:
                {
                    // Kind 21 tests one map entry and is true when the transition name of the
                    // entry's View is in the captured collection. A view without a transition name
                    // gives null, which matches only if the collection holds null.
                    Map.Entry entry = (Map.Entry) object;
                    Iterable iterable = (Iterable) (Collection) target;
                    View view = (View) entry.getValue();
                    WeakHashMap weakHashMap = transitionNameMap();
                    // Membership uses the collection's own contains, so names are compared with
                    // String equals.
                    return kotlin.collections.CollectionsKt.contains(iterable, androidx.core.view.ViewCompat.getTransitionName(view));
                }
            case 22:
                {
                    // Kind 22 is true for a key that no argument name of the deep link uses.
                    // Fragment arguments, query arguments and path arguments are all searched.
                    String key = (String) object;
                    androidx.navigation.NavDeepLink graph = (androidx.navigation.NavDeepLink) target;
                    ArrayList base = pathArgs(graph);
                    // getValue forces the lazy query map, and fragArgs below, if neither has been
                    // computed yet.
                    Iterable values = (Iterable) ((Map) queryArgsMap(graph).getValue()).values();
                    // Example: with path args [id], one query parameter holding [q] and no
                    // fragment args, the combined list is [q, id]. Key "q" then gives false and
                    // "page" gives true.
                    ArrayList collected = new ArrayList<>();
                    for (Object item : (Iterable<Object>) values) {
                        kotlin.collections.CollectionsKt.addAll(collected, arguments(item));
                    }
                    List combined = kotlin.collections.CollectionsKt.plus(collected, base);
                    // True when key is absent from the combined list built from fragArgs, the
                    // collected item arguments values and pathArgs.
                    return !kotlin.collections.CollectionsKt.plus((Iterable) (List) fragArgs(graph).getValue(), combined).contains(key);
                }
            case 23:
                {
                    // Kind 23 builds the navigator's fragment view observer for this back stack
                    // entry and returns it without registering it anywhere.
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) object;
                    androidx.navigation.fragment.FragmentNavigator owner = (androidx.navigation.fragment.FragmentNavigator) target;
                    return fragmentViewObserver(owner, entry);
                }
            case 24:
                // Kind 24 goes through describeSelf's default branch, which compares the element
                // with a captured AbstractCollection.
                return this.describeSelf(object);
            case 25:
                {
                    // Kind 25 formats one entry as key=value, replacing the key or the value with
                    // "(this Map)" when it is the captured map itself. For example, entry ("a", 1)
                    // gives "a=1", and an entry whose value is the map gives "a=(this Map)".
                    Map.Entry entry = (Map.Entry) object;
                    kotlin.collections.AbstractMap map = (kotlin.collections.AbstractMap) target;
                    StringBuilder builder = new StringBuilder();
                    Object key = entry.getKey();
                    StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                    Object value = entry.getValue();
                    return keyPart.append(value == map ? "(this Map)" : String.valueOf(value)).toString();
                }
            case 27:
                // Kind 27 returns the part of the captured text covered by the closed range, both
                // ends included. For example, 0..2 of "hello" gives "hel".
                return kotlin.text.StringsKt.substring((CharSequence) target, (kotlin.ranges.IntRange) object);
            case 28:
                this.onFailure((Throwable) object);
                return unitValue;
            default:
                // Any other kind, including 19 and 26, is handled as a completion callback in
                // onFailure's default branch, which casts captured to a CancellationTokenSource.
                this.onFailure((Throwable) object);
                return unitValue;
        }
    }

    /**
     * Completion handlers chosen by kind, where throwable is the completion cause and may be null.
     * Every exception raised inside, checked or not, leaves through the outer catch unchanged.
     */
    public final void onFailure(Throwable throwable) {
        try {
            switch (kind) {
                case 2:
                    // Kind 2 removes the captured frame callback from the shared choreographer
                    // whether throwable is null or not.
                    choreographer().removeFrameCallback((Choreographer.FrameCallback) captured);
                    return;
                case 3:
                    {
                        // Kind 3 shuts down the captured Recomposer, attaching the completion
                        // cause to a new CancellationException.
                        CancellationException cancellation = new CancellationException("Recomposer effect job completed");
                        cancellation.initCause(throwable);
                        Recomposer recomposer = (Recomposer) captured;
                        synchronized (stateLock(recomposer)) {
                            // While a runner job is set, the state moves to ShuttingDown, the job
                            // is cancelled, the work continuation is dropped, and a completion
                            // handler is registered on the job. Without a job, the close cause is
                            // stored and the state goes straight to ShutDown. Both paths run under
                            // stateLock, so they are ordered with other code that takes that lock.
                            Job job = runnerJob(recomposer);
                            if (job != null) {
                                _state(recomposer).setValue(Recomposer.State.ShuttingDown);
                                job.cancel(cancellation);
                                workContinuation(recomposer, null);
                                job.invokeOnCompletion(effectJobCompletion(recomposer, throwable));
                            } else {
                                closeCause(recomposer, cancellation);
                                _state(recomposer).setValue(Recomposer.State.ShutDown);
                            }
                        }
                        return;
                    }
                case 16:
                    // Kind 16 cancels the captured signal only when a cause is given. A completion
                    // with a null cause leaves the signal untouched.
                    if (throwable != null) {
                        ((CancellationSignal) captured).cancel();
                    }
                    return;
                case 20:
                    {
                        // The error is published only on failure, but the path entry in activeFiles is
                        // always removed under the activeFilesLock lock.
                        if (throwable != null) {
                            downstreamFlow((androidx.datastore.core.SingleProcessDataStore) captured).setValue(finalState(throwable));
                        }
                        // Removal uses the file's absolute path, so it matches only an entry
                        // stored under exactly that string.
                        Object lock = androidx.datastore.core.SingleProcessDataStore.Companion.getActiveFilesLock$datastore_core();
                        androidx.datastore.core.SingleProcessDataStore store = (androidx.datastore.core.SingleProcessDataStore) captured;
                        synchronized (lock) {
                            androidx.datastore.core.SingleProcessDataStore.Companion.getActiveFiles$datastore_core().remove(file(store).getAbsolutePath());
                        }
                        return;
                    }
                case 28:
                    ((kotlinx.coroutines.sync.Semaphore) captured).release();
                    return;
                default:
                    {
                        // Default branch: the token source's inner object holds either a
                        // CountDownLatch, and then this call blocks until the latch opens, or a
                        // task that is completed here. await may throw InterruptedException, which
                        // the outer catch rethrows unchanged.
                        Object inner = zza(((com.google.android.gms.tasks.CancellationTokenSource) captured));
                        int mode = mode(inner);
                        Object held = zza(inner);
                        switch (mode) {
                            // The mode helper returns only 2 or 0, so every object other than a
                            // latch takes the task branch.
                            case 2:
                                ((CountDownLatch) held).await();
                                break;
                            default:
                                {
                                    Object listener = held;
                                    Object lock = zza(listener);
                                    synchronized (lock) {
                                        // Only the first call marks the listener done and clears
                                        // zze. That call alone invokes listener.zzb.zzb, outside the
                                        // lock.
                                        if (zzc(listener)) {
                                            break;
                                        }
                                        zzc(listener, true);
                                        zze(listener, null);
                                    }
                                    zzb(zzb(listener), listener);
                                    break;
                                }
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally. Writing throw in front of it only tells
            // Java's flow analysis that this point does not complete.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Draws a layer's content into frame. Kind 7 draws a GraphicsLayer with optional path
     * clipping, and every other kind calls a GraphicsLayerOwnerLayer's two-argument block.
     */
    public final void applyToFrame(androidx.compose.ui.graphics.drawscope.DrawScope frame) {
        int n10 = this.kind;
        Object object = this.captured;
        switch (n10) {
            case 7:
                {
                    androidx.compose.ui.graphics.layer.GraphicsLayer layer = (androidx.compose.ui.graphics.layer.GraphicsLayer) object;
                    androidx.compose.ui.graphics.Path clipPath = outlinePath(layer);
                    // The clip is used only when usePathForClip and clip are set and a path exists. Otherwise the
                    // block draws unclipped.
                    if (usePathForClip(layer) && layer.getClip() && clipPath != null) {
                        kotlin.jvm.functions.Function1 drawBlock = drawBlock(layer);
                        androidx.compose.ui.graphics.drawscope.DrawContext context = frame.getDrawContext();
                        // The canvas is saved and the size remembered before clipping. The finally
                        // block restores both even if drawBlock throws, so the clip does not carry
                        // over into later drawing on the same canvas.
                        long previousSize = size(context);
                        context.getCanvas().save();
                        try {
                            clipPath(context.getTransform(), clipPath, 1);
                            drawBlock.invoke(frame);
                        } finally {
                            context.getCanvas().restore();
                            size(context, previousSize);
                        }
                    } else {
                        drawBlock(layer).invoke(frame);
                    }
                    return;
                }
            default:
                {
                    // For this branch, captured must be a GraphicsLayerOwnerLayer. The frame
                    // supplies both the canvas and the graphics layer handed to the block.
                    GraphicsLayerOwnerLayer owner = (GraphicsLayerOwnerLayer) object;
                    androidx.compose.ui.graphics.Canvas canvas = frame.getDrawContext().getCanvas();
                    kotlin.jvm.functions.Function2 drawBlock = drawBlock(owner);
                    // Nothing is drawn when drawBlock is null.
                    if (drawBlock != null) {
                        // The block receives the frame's canvas and the graphics layer taken from
                        // the same draw context.
                        drawBlock.invoke(canvas, frame.getDrawContext().getGraphicsLayer());
                    }
                    return;
                }
        }
    }

    // lets checked exceptions pass through without being declared
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is,
        // checked or not, even though the signature promises a RuntimeException that is never
        // returned.
        throw (T) thrown;
    }

    // Members the served libraries keep non-public (private fields and methods, package-private
    // classes, mangled or synthetic JVM names) are reached through the small helpers below.

    private static boolean isPaused(androidx.compose.runtime.snapshots.SnapshotStateObserver observer) {
        // Helpers that return primitives unbox with a cast, so a null value or a value of another
        // type makes them throw.
        return (Boolean) get(observer, "isPaused");
    }

    private static Object observedScopeMaps(androidx.compose.runtime.snapshots.SnapshotStateObserver observer) {
        return get(observer, "observedScopeMaps");
    }

    // SnapshotStateObserver.ObservedScopeMap is package-private, so the map is held as Object.
    private static Object currentMap(androidx.compose.runtime.snapshots.SnapshotStateObserver observer) {
        return get(observer, "currentMap");
    }

    private static Object currentScope(Object scopeMap) {
        return get(scopeMap, "currentScope");
    }

    private static int currentToken(Object scopeMap) {
        return (Integer) get(scopeMap, "currentToken");
    }

    private static MutableObjectIntMap currentScopeReads(Object scopeMap) {
        return (MutableObjectIntMap) get(scopeMap, "currentScopeReads");
    }

    private static void currentScopeReads(Object scopeMap, MutableObjectIntMap reads) {
        set(scopeMap, "currentScopeReads", reads);
    }

    private static androidx.collection.MutableScatterMap scopeToValues(Object scopeMap) {
        return (androidx.collection.MutableScatterMap) get(scopeMap, "scopeToValues");
    }

    private static void recordRead(Object scopeMap, Object value, int token, Object scope, MutableObjectIntMap reads) {
        call(scopeMap, "recordRead", value, token, scope, reads);
    }

    private static java.util.concurrent.atomic.AtomicBoolean sent(GlobalSnapshotManager manager) {
        return (java.util.concurrent.atomic.AtomicBoolean) get(manager, "sent");
    }

    private static Object trySend(kotlinx.coroutines.channels.SendChannel channel, Object element) {
        // The name includes a suffix for the inline-class return type, so the string must match
        // the library's JVM method name exactly.
        return call(channel, "trySend-JP2dKIU", element);
    }

    private static androidx.compose.ui.draganddrop.DragAndDropTarget thisDragAndDropTarget(androidx.compose.ui.draganddrop.DragAndDropNode node) {
        return (androidx.compose.ui.draganddrop.DragAndDropTarget) get(node, "thisDragAndDropTarget");
    }

    private static void thisDragAndDropTarget(androidx.compose.ui.draganddrop.DragAndDropNode node, Object value) {
        set(node, "thisDragAndDropTarget", value);
    }

    private static void lastChildDragAndDropModifierNode(androidx.compose.ui.draganddrop.DragAndDropNode node, Object value) {
        set(node, "lastChildDragAndDropModifierNode", value);
    }

    // R8's static outline of placeable.place(0, 0) inside the PlacementScope lambda.
    private static void place(androidx.compose.ui.layout.Placeable.PlacementScope scope, androidx.compose.ui.layout.Placeable placeable) {
        scope.place(placeable, 0, 0, 0f);
    }

    private static HashMap alignmentLineMap(androidx.compose.ui.node.AlignmentLines alignmentLines) {
        return (HashMap) get(alignmentLines, "alignmentLineMap");
    }

    private static void addAlignmentLine(androidx.compose.ui.node.AlignmentLines alignmentLines, androidx.compose.ui.layout.AlignmentLine line, int position, NodeCoordinator coordinator) {
        call(alignmentLines, "addAlignmentLine", line, position, coordinator);
    }

    private static Map alignmentLinesMap(androidx.compose.ui.node.AlignmentLines alignmentLines, NodeCoordinator coordinator) {
        return (Map) call(alignmentLines, "getAlignmentLinesMap", coordinator);
    }

    private static int positionFor(androidx.compose.ui.node.AlignmentLines alignmentLines, NodeCoordinator coordinator, androidx.compose.ui.layout.AlignmentLine line) {
        return (Integer) call(alignmentLines, "getPositionFor", coordinator, line);
    }

    private static int value(androidx.compose.ui.semantics.Role role) {
        return (Integer) get(role, "value");
    }

    private static kotlin.reflect.KProperty[] delegatedProperties() {
        // $$delegatedProperties is static, so the class object is passed in place of an instance.
        return (kotlin.reflect.KProperty[]) get(androidx.compose.ui.semantics.SemanticsPropertiesKt.class, "$$delegatedProperties");
    }

    private static androidx.compose.ui.semantics.Role role(int value) {
        // box-impl is the static boxing method of the inline class Role, reached by its JVM name,
        // and it turns the int back into a Role object.
        return (androidx.compose.ui.semantics.Role) call(androidx.compose.ui.semantics.Role.class, "box-impl", value);
    }

    private static int fontStyle(androidx.compose.ui.text.font.TypefaceRequest request) {
        return (Integer) call(request, "getFontStyle-_-LCdwA");
    }

    private static int fontSynthesis(androidx.compose.ui.text.font.TypefaceRequest request) {
        return (Integer) call(request, "getFontSynthesis-GVVA2EU");
    }

    // The copy with fontFamily = null; R8 had dropped the always-null first field.
    private static androidx.compose.ui.text.font.TypefaceRequest typefaceRequest(androidx.compose.ui.text.font.FontWeight fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        try {
            // The constructor is looked up by its exact parameter list of FontFamily, FontWeight,
            // int, int and Object, and made accessible before use.
            java.lang.reflect.Constructor<androidx.compose.ui.text.font.TypefaceRequest> constructor = androidx.compose.ui.text.font.TypefaceRequest.class.getDeclaredConstructor(androidx.compose.ui.text.font.FontFamily.class, androidx.compose.ui.text.font.FontWeight.class, int.class, int.class, Object.class);
            constructor.setAccessible(true);
            // Any ReflectiveOperationException, including one thrown by the constructor itself, is
            // wrapped in IllegalStateException.
            return constructor.newInstance(null, fontWeight, fontStyle, fontSynthesis, resourceLoaderCacheKey);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static androidx.compose.ui.text.font.TypefaceRequestCache typefaceRequestCache(androidx.compose.ui.text.font.FontFamilyResolverImpl resolver) {
        return (androidx.compose.ui.text.font.TypefaceRequestCache) get(resolver, "typefaceRequestCache");
    }

    private static kotlin.jvm.functions.Function1 resolveResult(androidx.compose.ui.text.font.FontFamilyResolverImpl resolver, androidx.compose.ui.text.font.TypefaceRequest request) {
        return (kotlin.jvm.functions.Function1) create("androidx.compose.ui.text.font.FontFamilyResolverImpl$resolve$result$1", resolver, request);
    }

    private static androidx.compose.ui.text.caches.LruCache resultCache(androidx.compose.ui.text.font.TypefaceRequestCache cache) {
        return (androidx.compose.ui.text.caches.LruCache) get(cache, "resultCache");
    }

    private static kotlin.jvm.functions.Function1 currentTypefaceResult(androidx.compose.ui.text.font.TypefaceRequestCache cache, androidx.compose.ui.text.font.TypefaceRequest request) {
        return (kotlin.jvm.functions.Function1) create("androidx.compose.ui.text.font.TypefaceRequestCache$runCached$currentTypefaceResult$1", cache, request);
    }

    private static WeakHashMap transitionNameMap() {
        return (WeakHashMap) get(androidx.core.view.ViewCompat.class, "sTransitionNameMap");
    }

    private static ArrayList pathArgs(androidx.navigation.NavDeepLink deepLink) {
        return (ArrayList) get(deepLink, "pathArgs");
    }

    private static kotlin.Lazy queryArgsMap(androidx.navigation.NavDeepLink deepLink) {
        return (kotlin.Lazy) get(deepLink, "queryArgsMap$delegate");
    }

    private static kotlin.Lazy fragArgs(androidx.navigation.NavDeepLink deepLink) {
        return (kotlin.Lazy) get(deepLink, "fragArgs$delegate");
    }

    // NavDeepLink.ParamQuery is package-private, so the query is held as Object.
    private static List arguments(Object paramQuery) {
        return (List) get(paramQuery, "arguments");
    }

    private static androidx.lifecycle.LifecycleEventObserver fragmentViewObserver(androidx.navigation.fragment.FragmentNavigator navigator, androidx.navigation.NavBackStackEntry entry) {
        return (androidx.lifecycle.LifecycleEventObserver) ((kotlin.jvm.functions.Function1) create("androidx.navigation.fragment.FragmentNavigator$fragmentViewObserver$1", navigator)).invoke(entry);
    }

    // ProvideAndroidCompositionLocals' DisposableEffect { onDispose { registry.dispose() } } result,
    // an anonymous class that Java cannot name.
    private static DisposableEffectResult onDispose(DisposableSaveableStateRegistry registry) {
        return (DisposableEffectResult) create("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt$ProvideAndroidCompositionLocals$2$1$invoke$$inlined$onDispose$1", registry);
    }

    private static Choreographer choreographer() {
        // choreographer is a static field, so the class found by type is passed in place of an
        // instance.
        return (Choreographer) get(type("androidx.compose.runtime.DefaultChoreographerFrameClock"), "choreographer");
    }

    private static Object stateLock(Recomposer recomposer) {
        return get(recomposer, "stateLock");
    }

    private static Job runnerJob(Recomposer recomposer) {
        return (Job) get(recomposer, "runnerJob");
    }

    private static kotlinx.coroutines.flow.MutableStateFlow _state(Recomposer recomposer) {
        return (kotlinx.coroutines.flow.MutableStateFlow) get(recomposer, "_state");
    }

    private static void workContinuation(Recomposer recomposer, Object value) {
        set(recomposer, "workContinuation", value);
    }

    private static void closeCause(Recomposer recomposer, Throwable value) {
        set(recomposer, "closeCause", value);
    }

    private static kotlin.jvm.functions.Function1 effectJobCompletion(Recomposer recomposer, Throwable throwable) {
        return (kotlin.jvm.functions.Function1) create("androidx.compose.runtime.Recomposer$effectJob$1$1$1$1", recomposer, throwable);
    }

    private static kotlinx.coroutines.flow.MutableStateFlow downstreamFlow(androidx.datastore.core.SingleProcessDataStore store) {
        return (kotlinx.coroutines.flow.MutableStateFlow) get(store, "downstreamFlow");
    }

    private static Object finalState(Throwable finalException) {
        return create("androidx.datastore.core.Final", finalException);
    }

    private static java.io.File file(androidx.datastore.core.SingleProcessDataStore store) {
        return (java.io.File) call(store, "getFile");
    }

    // play-services-tasks: CancellationTokenSource.zza is its zzb token, zzb.zza its zzw task,
    // zzw.zza the task's lock; zzad (the Tasks.await latch holder) keeps its CountDownLatch in zza.
    private static Object zza(Object owner) {
        return get(owner, "zza");
    }

    // R8 merged the token (zzb) with the latch holder (zzad); 2 stood for the latch holder.
    private static int mode(Object inner) {
        // Returns 2 when the inner object's zza is a CountDownLatch and 0 otherwise. These are the
        // two cases onFailure's default branch distinguishes.
        return zza(inner) instanceof CountDownLatch ? 2 : 0;
    }

    private static boolean zzc(Object task) {
        return (Boolean) get(task, "zzc");
    }

    private static void zzc(Object task, boolean complete) {
        set(task, "zzc", complete);
    }

    private static void zze(Object task, Object result) {
        set(task, "zze", result);
    }

    private static Object zzb(Object task) {
        return get(task, "zzb");
    }

    private static void zzb(Object listenerQueue, Object task) {
        call(listenerQueue, "zzb", task);
    }

    private static androidx.compose.ui.graphics.Path outlinePath(androidx.compose.ui.graphics.layer.GraphicsLayer layer) {
        return (androidx.compose.ui.graphics.Path) get(layer, "outlinePath");
    }

    private static boolean usePathForClip(androidx.compose.ui.graphics.layer.GraphicsLayer layer) {
        return (Boolean) get(layer, "usePathForClip");
    }

    private static kotlin.jvm.functions.Function1 drawBlock(androidx.compose.ui.graphics.layer.GraphicsLayer layer) {
        return (kotlin.jvm.functions.Function1) get(layer, "drawBlock");
    }

    private static kotlin.jvm.functions.Function2 drawBlock(GraphicsLayerOwnerLayer owner) {
        return (kotlin.jvm.functions.Function2) get(owner, "drawBlock");
    }

    private static long size(androidx.compose.ui.graphics.drawscope.DrawContext context) {
        // The draw context size travels as a raw packed long through this getter and its setter,
        // so saving and restoring it needs no unpacking.
        return (Long) call(context, "getSize-NH-jbRc");
    }

    private static void size(androidx.compose.ui.graphics.drawscope.DrawContext context, long size) {
        call(context, "setSize-uvyYCjk", size);
    }

    private static void clipPath(androidx.compose.ui.graphics.drawscope.DrawTransform transform, androidx.compose.ui.graphics.Path path, int clipOp) {
        call(transform, "clipPath-mtrdD-E", path, clipOp);
    }
}
