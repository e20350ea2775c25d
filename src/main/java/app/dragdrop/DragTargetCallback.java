/*
 * One-argument function object whose behaviour is picked by caseId, with three captured objects
 * whose types depend on that case. invoke switches on caseId: cases 0, 1, 2, 4, 5 and 9 run
 * inline, cases 3, 6 and 7 forward to onErrorReceived, and 8, 10 and every other value forward to
 * onStringReceived, each of which switches on caseId again. Cases 0 and 1 are descendant-traversal
 * callbacks for drag and drop: 0 prepares each node when a session starts, and 1, built by the
 * second constructor from DragTargetNode.dispatchDragLocation, finds the prepared node under the
 * pointer. The captures are final and set only at construction.
 */
package app.dragdrop;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import kotlinx.coroutines.internal.UndeliveredElementException;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import app.browser.FormatAdapter;

import app.browser.BrowserFragment;
import videodownloader.downloadvideo.azdownloader.databinding.DialogVideoDowloadOptionsBinding;
import androidx.compose.ui.draganddrop.DragAndDropManager;
import androidx.compose.ui.node.Owner;
import app.value.UserPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.BufferedChannel;
import channels.ChannelSymbols;
import channels.ClosedResult;
import channels.Emitter;

import kotlin.coroutines.CoroutineContext;

import kotlin.Pair;
import kotlin.Unit;

import engines.SearchEngine;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import flow.ProducerHandle;

import androidx.compose.ui.focus.FocusTargetNode;

import formats.FormatItem;

import androidx.navigation.fragment.FragmentNavigator;

import geometry.ViewFinder;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import androidx.compose.ui.internal.InlineClassHelperKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;

import nodes.NodeFunctions;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import nodes.TypeChecks;

import pages.WebPage;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.selects.SelectInstance;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import search.SearchBarController;
import search.SearchPage;

import longpress.LongPress;

/**
 * Function object shared by several call sites; caseId selects the behaviour and
 * what the three captured values stand for.
 */
public final class DragTargetCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke, onStringReceived and onErrorReceived; values 0 to 10 have
     * their own branch in invoke, and any other value takes the default branches.
     */
    public final int caseId;
    /**
     * Each case casts the captures to its own types; for example case 1 expects a
     * DragAndDropEvent, a DragTargetNode and an ObjectRef, in that order.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * Stores the captures as given; the caller must pass objects of the types its chosen case
     * casts to, or invoke fails with a ClassCastException.
     */
    public DragTargetCallback(Object firstCapture, Object secondCapture, Object thirdCapture, int caseId) {
        this.caseId = caseId;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        super(1);
    }

    /**
     * Handles the string cases: 8 renames the selected download format, 10 builds a long-press
     * result from the web view's hit test, and any other id stores a search URL and refreshes the
     * search bar.
     */
    public final void onStringReceived(String result) {
        switch (this.caseId) {
            case 8: {
                Intrinsics.checkNotNullParameter(result, "newTitle");
                List formats = (List) firstCapture;
                FormatAdapter formatAdapter = ((BrowserFragment) secondCapture).formatAdapter;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached.
                if (formatAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("formatAdapter");
                    throw null;
                }
                // The adapter's selected value indexes formats; an out-of-range value throws from
                // List.get.
                FormatItem format = (FormatItem) formats.get(formatAdapter.selected);
                // The new title goes to both the model item and the dialog's title view, so the
                // two show the same text.
                format.title = result;
                ((TextView) ((DialogVideoDowloadOptionsBinding) thirdCapture).titleTv).setText(result);
                return;
            }
            case 10: {
                WebView.HitTestResult hitTestResult = ((WebView) firstCapture).getHitTestResult();
                // A null result falls back to the hit test's extra, so url and extra are then the
                // same string.
                String url = result == null ? hitTestResult.getExtra() : result;
                String extra = hitTestResult.getExtra();
                int type = hitTestResult.getType();
                // Unknown hits map to 3, image hits (types 5 and 8) to 1, everything else to 2.
                int kind = type != 0 ? type != 5 && type != 8 ? 2 : 1 : 3;
                // For example an image hit of type 8 with a null result gives a LongPress holding
                // the extra twice and kind 1.
                LongPress hitTestInfo = new LongPress(url, extra, kind);
                ((Function1) thirdCapture).invoke(hitTestInfo);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(result, "searchUrl");
                SearchPage page = (SearchPage) firstCapture;
                UserPreferences preferences = page.preferences();
                // The delegate's setValue takes the owning preferences object and a KProperty,
                // which is why both are passed along with the new URL.
                KProperty property = UserPreferences.delegatedProperties[8];
                preferences.searchUrl.setValue(preferences, property, result);
                SearchBarController controller = (SearchBarController) secondCapture;
                // The bar then shows the page's display text for the captured engine rather than
                // the URL just stored.
                String text = page.displayTextFor((SearchEngine) thirdCapture);
                Intrinsics.checkNotNullParameter(text, "text");
                controller.input.setText(text);
                return;
            }
        }
    }

    /**
     * Handles the error cases: 3 cancels a producer and drains its buffer, 6 passes a held element
     * to a channel's undelivered-element handler, and any other id runs a callback on the captured
     * element. Only case 3 uses err.
     */
    public final void onErrorReceived(Throwable err) {
        switch (this.caseId) {
            case 3: {
                ((Function1) firstCapture).invoke(err);
                ProducerHandle producer = (ProducerHandle) secondCapture;
                ((Emitter) producer.emitter).cancel(err);
                // Hand every element still buffered to the undelivered-element callback.
                Unit delivered;
                do {
                    Object element = ((Emitter) producer.emitter).poll();
                    // A ClosedResult counts as empty, so the loop ends at the first null or closed
                    // marker; for example two buffered elements cause two Function2 calls, and the
                    // third poll ends the loop.
                    if (element instanceof ClosedResult) {
                        element = null;
                    }
                    if (element == null) {
                        delivered = null;
                    } else {
                        ((Function2) thirdCapture).invoke(element, err);
                        delivered = Unit.INSTANCE;
                    }
                } while (delivered != null);
                return;
            }
            case 6:
                // NO_VALUE means nothing is held, and the branch just returns. A held element goes
                // to the channel's undelivered-element handler in the select's context.
                if (firstCapture != ChannelSymbols.NO_VALUE) {
                    Function1 onUndeliveredElement = ((BufferedChannel) secondCapture).onUndeliveredElement;
                    TypeChecks.verify(thirdCapture);
                    OnUndeliveredElementKt.callUndeliveredElement(onUndeliveredElement, firstCapture, ((SelectInstance) thirdCapture).getContext());
                }
                return;
            default: {
                // Reached from invoke by caseId 7: the captured callback gets the captured
                // element, and an exception it raises comes back wrapped as
                // UndeliveredElementException and goes to the captured context's exception handler
                // instead of propagating.
                Function1 callback = (Function1) firstCapture;
                CoroutineContext context = (CoroutineContext) thirdCapture;
                UndeliveredElementException undelivered = OnUndeliveredElementKt.callUndeliveredElementCatchingException(callback, secondCapture, null);
                if (undelivered != null) {
                    CoroutineExceptionHandlerKt.handleCoroutineException(context, undelivered);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0: {
                TraverseDescendantsAction traversalStatus = TraverseDescendantsAction.ContinueTraversal;
                DragTargetNode node = (DragTargetNode) argument;
                // A detached node and its whole subtree are skipped.
                if (!node.isAttached) {
                    return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
                }
                // pendingChild must be null when a session starts; onDetach clears it, and a
                // leftover value throws here.
                if (!(node.pendingChild == null)) {
                    InlineClassHelperKt.throwIllegalStateException("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                    throw null;
                }
                // NodeFunctions.targetForEvent maps the captured event to a target, which becomes
                // this node's pendingChild; a non-null target also registers the node with the
                // DragAndDropManager of the owner found from secondCapture, which is what case 1
                // later checks with isInterestedNode.
                DragTarget target = (DragTarget) NodeFunctions.targetForEvent.invoke((androidx.compose.ui.draganddrop.DragAndDropEvent) firstCapture);
                node.pendingChild = target;
                boolean hasTarget = target != null;
                if (hasTarget) {
                    Owner owner = (Owner) androidx.compose.ui.node.DelegatableNodeKt.requireOwner((DragTargetNode) secondCapture);
                    ((DragAndDropManager) owner.getDragAndDropManager()).registerNodeInterest(node);
                }
                // The shared flag becomes true once any visited node has found a target and is
                // never reset here; every attached node returns ContinueTraversal either way.
                BooleanRef objectRef = (BooleanRef) thirdCapture;
                if (!objectRef.element) {
                    if (!hasTarget) {
                        return traversalStatus;
                    }
                }
                objectRef.element = true;
                return TraverseDescendantsAction.ContinueTraversal;
            }
            case 1: {
                TraversableNode parent = (TraversableNode) argument;
                TraverseDescendantsAction traversalStatus2 = TraverseDescendantsAction.ContinueTraversal;
                DragTargetNode candidate = (DragTargetNode) parent;
                // Only nodes registered by case 0 are candidates; the first one that
                // ViewFinder.contains accepts for the drag's x and y is stored in the ObjectRef,
                // and CancelTraversal stops the walk so no later node is checked.
                if (((DragAndDropManager) ((Owner) androidx.compose.ui.node.DelegatableNodeKt.requireOwner((DragTargetNode) secondCapture)).getDragAndDropManager()).isInterestedNode(candidate)) {
                    androidx.compose.ui.draganddrop.DragAndDropEvent dragAndDropEvent = (androidx.compose.ui.draganddrop.DragAndDropEvent) firstCapture;
                    if (ViewFinder.contains(candidate, androidx.compose.ui.geometry.OffsetKt.Offset(dragAndDropEvent.getDragEvent$ui_release().getX(), dragAndDropEvent.getDragEvent$ui_release().getY()))) {
                        ((ObjectRef) thirdCapture).element = parent;
                        return TraverseDescendantsAction.CancelTraversal;
                    }
                }
                return traversalStatus2;
            }
            case 2: {
                FocusTargetNode destination = (FocusTargetNode) argument;
                // Reaching firstCapture ends the search with false, and reaching the root focus node
                // throws; every other node is left to the callback.
                if (Intrinsics.areEqual(destination, (FocusTargetNode) firstCapture)) {
                    return Boolean.FALSE;
                }
                if (!Intrinsics.areEqual(destination, ((androidx.compose.ui.focus.FocusOwnerImpl) secondCapture).getRootFocusNode$ui_release())) {
                    return (Boolean) ((Function1) thirdCapture).invoke(destination);
                }
                throw new IllegalStateException("Focus search landed at the root.");
            }
            case 3:
                onErrorReceived((Throwable) argument);
                return unit;
            case 4: {
                NavBackStackEntry backStackEntry = (NavBackStackEntry) argument;
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                // A null destination makes the result null without any call to navigate.
                NavDestination destination2 = backStackEntry.getDestination();
                if (!(destination2 instanceof NavDestination)) {
                    destination2 = null;
                }
                NavBackStackEntry itemResult = null;
                if (destination2 != null) {
                    Navigator navigator = (Navigator) firstCapture;
                    Bundle arguments = backStackEntry.getArguments();
                    NavOptions navOptions = (NavOptions) secondCapture;
                    TypeChecks.verify(thirdCapture);
                    NavDestination navigate = navigator.navigate(destination2, arguments, navOptions, (Navigator.Extras) thirdCapture);
                    // navigate may return null, the same destination or another one: null drops
                    // the entry, the same destination keeps the original entry, and a different
                    // one gets a new entry whose arguments are the old ones plus that
                    // destination's defaults.
                    if (navigate != null) {
                        if (Intrinsics.areEqual(navigate, destination2)) {
                            itemResult = backStackEntry;
                        } else {
                            itemResult = navigator.getState().createBackStackEntry(navigate, navigate.addInDefaultArgs(backStackEntry.getArguments()));
                        }
                    }
                }
                return itemResult;
            }
            case 5: {
                androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) argument;
                FragmentNavigator navigator = (FragmentNavigator) firstCapture;
                List pendingOps = navigator.getPendingOps$navigation_fragment_release();
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) secondCapture;
                // Whether an operation for this fragment is still pending.
                boolean pending = false;
                // An empty list skips the scan; otherwise each pair's first element is compared
                // with the fragment's tag until one matches.
                if (!(pendingOps instanceof Collection) || !pendingOps.isEmpty()) {
                    Iterator iterator = pendingOps.iterator();
                    while (iterator.hasNext()) {
                        if (Intrinsics.areEqual(((Pair) iterator.next()).getFirst(), fragment.getTag())) {
                            pending = true;
                            break;
                        }
                    }
                }
                // The observer is skipped for a null owner or when a pair keyed by the fragment's tag is
                // still pending.
                if (lifecycleOwner != null && !pending) {
                    androidx.lifecycle.LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    viewLifecycleOwner.getLifecycle();
                    androidx.lifecycle.Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
                    // The observer is added only at CREATED or a later state; a view lifecycle
                    // that is INITIALIZED or DESTROYED gets none.
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                        // The observer comes from the navigator's viewObserverFactory, applied to
                        // the captured back-stack entry.
                        lifecycle.addObserver((LifecycleObserver) navigator.viewObserverFactory.invoke((NavBackStackEntry) thirdCapture));
                    }
                }
                return unit;
            }
            // Cases 6 and 7 both go through onErrorReceived, where 6 has its own branch and 7
            // takes the default one.
            case 6:
                onErrorReceived((Throwable) argument);
                return unit;
            case 7:
                onErrorReceived((Throwable) argument);
                return unit;
            // Cases 8, 10 and every unlisted id expect a String; only case 10 accepts null, the
            // others fail checkNotNullParameter.
            case 8:
                onStringReceived((String) argument);
                return unit;
            case 9: {
                Bitmap bitmap = (Bitmap) argument;
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                ImageLoader imageLoader = (ImageLoader) firstCapture;
                // The bitmap is cached under the page's key even when the view no longer shows
                // that page.
                imageLoader.cache.put(((WebPage) secondCapture).cacheKey(), bitmap);
                ImageView imageView = (ImageView) thirdCapture;
                // The view is updated only while its tag still equals the page's cache key, so a
                // view whose tag has moved to another key keeps its current image.
                if (Intrinsics.areEqual(imageView.getTag(), ((WebPage) secondCapture).cacheKey())) {
                    imageView.setImageBitmap(bitmap);
                }
                return unit;
            }
            case 10:
                onStringReceived((String) argument);
                return unit;
            default:
                onStringReceived((String) argument);
                return unit;
        }
    }

    /**
     * Builds the case-1 traversal callback for DragTargetNode.dispatchDragLocation: the event is
     * the first capture, the node whose owner supplies the DragAndDropManager is the second, and
     * the ObjectRef that receives the match is the third.
     */
    public DragTargetCallback(ObjectRef objectRef, DragTargetNode node, androidx.compose.ui.draganddrop.DragAndDropEvent event) {
        caseId = 1;
        thirdCapture = objectRef;
        secondCapture = node;
        firstCapture = event;
        super(1);
    }
}
