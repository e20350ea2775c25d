/*
 * Runs one small job chosen by kind against target, with each branch casting target to its own
 * type, so one Runnable class can serve many posting sites. For example, DrawExecutor posts kind 0
 * to run its pending task on the next animation frame. Most branches read, write or call
 * non-public members of AndroidX, Material, media3 and Compose classes by name through the
 * statically imported HiddenMembers helpers, so they depend on those exact names. Kind 22 resets a
 * Room InvalidationTracker through release(), and kind 7 recreates an activity, below API level 28
 * through ActivityRecreator's reflective path. Kind 23 hands work to a critical section instead of
 * running it.
 */
package app.callbacks;

import androidx.compose.ui.node.Owner;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.fragment.app.FragmentTransition;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import androidx.compose.ui.platform.SemanticsNodeCopy;
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.node.RootForTest;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.media3.exoplayer.audio.DefaultAudioSink;

import androidx.activity.ComponentDialog;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.compose.ui.internal.InlineClassHelperKt;

import kotlin.jvm.internal.Intrinsics;
import static app.util.HiddenMembers.*;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(). Kinds 2, 6 and 25, and any value below 0 or above 28, have no
     * case and reach the default branch.
     */
    public final int kind;
    /**
     * Cast anew in each run to the type its kind expects, so a mismatch throws ClassCastException
     * inside run rather than at construction.
     */
    public final Object target;

    // androidx.core.app.ActivityRecreator is package-private; case 7 reads its static fields by name.
    private static final Class<?> RECREATOR = type("androidx.core.app.ActivityRecreator");

    /**
     * Neither argument is checked here, so kind and target must agree when the task is built.
     */
    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Locks trackerLock and then observed, always in that order. It clears initialized, sets every
     * flag in observed.triggerStates to false, sets needsSync, and closes the cleanup statement while
     * still holding trackerLock.
     */
    private final void release() {
        try {
            androidx.room.InvalidationTracker tracker = (androidx.room.InvalidationTracker) this.target;
            // trackerLock, observedTableTracker and triggerStates are reached by field name.
            // Holding trackerLock for the whole reset keeps it atomic for any other code that
            // synchronizes on the same lock.
            synchronized (get(tracker, "trackerLock")) {
                set(tracker, "initialized", false);
                androidx.room.InvalidationTracker.ObservedTableTracker observed = get(tracker, "observedTableTracker");
                synchronized (observed) {
                    // The flags are cleared in place, so every holder of this same array sees them
                    // as false.
                    Arrays.fill((boolean[]) get(observed, "triggerStates"), false);
                    observed.setNeedsSync(true);
                }
                // The cleanup statement is closed only if one exists; a null statement leaves the
                // rest of the reset complete.
                Closeable closeable = tracker.getCleanupStatement$room_runtime_release();
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (Throwable th) {
            // Any failure, from reflection or from close(), leaves through rethrow as the same
            // throwable, not wrapped. Both locks are already released because the synchronized
            // blocks exit first.
            throw rethrow(th);
        }
    }

    /**
     * Each branch ends in return or throw, so no branch falls through into the next case.
     */
    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                // This is the same pending slot DrawExecutor.onDraw uses. If a draw already ran
                // and cleared the task, this run finds null and does nothing.
                DrawExecutor drawExecutor = (DrawExecutor) obj;
                Intrinsics.checkNotNullParameter(drawExecutor, "this$0");
                Runnable runnable = drawExecutor.pending;
                if (runnable != null) {
                    // pending is cleared only after the task returns, so a task that throws stays
                    // in the slot.
                    runnable.run();
                    drawExecutor.pending = null;
                    return;
                }
                return;
            }
            case 1:
                call(ComponentDialog.class, "onBackPressedDispatcher$lambda$1", (ComponentDialog) obj);
                return;
            case 3: {
                // Each field below is reached by name on this manager, and each run compares the
                // current nodes with the copies kept from the previous run.
                androidx.compose.ui.contentcapture.AndroidContentCaptureManager manager = (androidx.compose.ui.contentcapture.AndroidContentCaptureManager) obj;
                // Nothing happens unless isEnabled() holds.
                if (manager.isEnabled$ui_release()) {
                    // view serves as the Owner for layout and as the source of the semantics root
                    // used by both structure passes.
                    RootForTest view = get(manager, "view");
                    // The $default form is called with mask 1, which makes measureAndLayout use
                    // its declared default for its first parameter. Layout is brought up to date
                    // before any semantics are read.
                    call(Owner.class, "measureAndLayout$default", view, false, 1, null);
                    // Both structure passes see the current root and previousSemanticsRoot before any text is
                    // compared.
                    call(manager, "sendSemanticsStructureChangeEvents", view.getSemanticsOwner().getUnmergedRootSemanticsNode(), get(manager, "previousSemanticsRoot"));
                    call(manager, "sendContentCaptureStructureChangeEvents", view.getSemanticsOwner().getUnmergedRootSemanticsNode(), get(manager, "previousSemanticsRoot"));
                    // current and previous are both keyed by semantics node id. The walk below
                    // reads current's backing arrays directly.
                    androidx.collection.IntObjectMap current = manager.getCurrentSemanticsNodes$ui_release();
                    int[] keys = current.keys;
                    long[] metadata = current.metadata;
                    // lastGroup is the index of the last group scanned. A metadata array of length
                    // 3 gives groups 0 and 1, and length 1 gives -1, which skips the walk
                    // entirely.
                    int lastGroup = metadata.length - 2;
                    // previous holds the copies made by the last run; it is compared against here
                    // and rebuilt below.
                    androidx.collection.MutableIntObjectMap previous = get(manager, "previousSemanticsNodes");
                    // Walks every occupied slot of the map, eight control bytes per group.
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long control = metadata[group];
                            // The group is skipped only when the mask test marks all eight of its
                            // control bytes as empty or deleted.
                            if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
                                // Every group before the last scans 8 slots and the last scans 7.
                                // With lastGroup 2, group 0 gives ~(-2) >>> 31 = 0 and so 8, while
                                // group 2 gives ~0 >>> 31 = 1 and so 7.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // The low byte is the current slot's control byte, and a value
                                    // below 128 marks a slot holding an entry.
                                    if ((control & 0xffL) < 128L) {
                                        // The slot index is group * 8 + slot; for example, group
                                        // 1, slot 3 reads keys[11].
                                        int id = keys[(group << 3) + slot];
                                        SemanticsNodeCopy oldNode = (SemanticsNodeCopy) previous.get(id);
                                        SemanticsNodeWithAdjustedBounds newNode = (SemanticsNodeWithAdjustedBounds) current.get(id);
                                        // A missing entry and an entry without a node both reach
                                        // the null check below.
                                        androidx.compose.ui.semantics.SemanticsNode node = newNode != null ? newNode.getSemanticsNode() : null;
                                        // Every key in the current map must map to a node;
                                        // otherwise throwIllegalStateExceptionForNullCheck is called.
                                        if (node == null) {
                                            InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("no value for specified key");
                                            throw null;
                                        }
                                        int nodeId = node.getId();
                                        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getUnmergedConfig$ui_release();
                                        // An id with no stored copy reports its text whenever a
                                        // text property is present. With an absent or empty text
                                        // list, the value sent is String.valueOf(null), which is
                                        // "null".
                                        if (oldNode == null) {
                                            // The unmerged configuration is iterated as its
                                            // property entries, and only the text key leads to an
                                            // event.
                                            for (Map.Entry entry : (Iterable<Map.Entry>) (Object) config) {
                                                if (Intrinsics.areEqual(entry.getKey(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
                                                    List list = (List) androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(config, androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
                                                    call(manager, "sendContentCaptureTextUpdateEvent", nodeId, String.valueOf(list != null ? (androidx.compose.ui.text.AnnotatedString) kotlin.collections.CollectionsKt.firstOrNull(list) : null));
                                                }
                                            }
                                        } else {
                                            for (Map.Entry entry : (Iterable<Map.Entry>) (Object) config) {
                                                if (Intrinsics.areEqual((androidx.compose.ui.semantics.SemanticsPropertyKey) entry.getKey(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
                                                    // For an id seen before, the old and new texts are
                                                    // each the first entry of their text list, or null
                                                    // when the list is absent or empty.
                                                    List oldList = (List) androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(oldNode.getUnmergedConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
                                                    androidx.compose.ui.text.AnnotatedString oldText = oldList != null ? (androidx.compose.ui.text.AnnotatedString) kotlin.collections.CollectionsKt.firstOrNull(oldList) : null;
                                                    List newList = (List) androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(config, androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
                                                    androidx.compose.ui.text.AnnotatedString newText = newList != null ? (androidx.compose.ui.text.AnnotatedString) kotlin.collections.CollectionsKt.firstOrNull(newList) : null;
                                                    // For known ids, the update is sent only when the text
                                                    // changed, so unchanged text is not reported again.
                                                    if (!Intrinsics.areEqual(oldText, newText)) {
                                                        call(manager, "sendContentCaptureTextUpdateEvent", nodeId, String.valueOf(newText));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifts the next slot's control byte into the low eight bits.
                                    control >>= 8;
                                }
                                // Only the last group scans fewer than 8 slots, so this ends the
                                // walk right after it.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // After the passes, previous is refilled from latest, so the next run compares
                    // against this run's nodes.
                    previous.clear();
                    // Re-read after the text pass; each entry is then copied together with the
                    // current node map.
                    androidx.collection.IntObjectMap latest = manager.getCurrentSemanticsNodes$ui_release();
                    int[] latestKeys = latest.keys;
                    Object[] values = latest.values;
                    long[] latestMetadata = latest.metadata;
                    int lastLatestGroup = latestMetadata.length - 2;
                    if (lastLatestGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long control = latestMetadata[group];
                            if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
                                int slots = 8 - (~(group - lastLatestGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((control & 0xffL) < 128L) {
                                        int index = (group << 3) + slot;
                                        int id = latestKeys[index];
                                        SemanticsNodeWithAdjustedBounds node = (SemanticsNodeWithAdjustedBounds) values[index];
                                        // values holds each entry at the same index as its key, so
                                        // index pairs each id with its node.
                                        previous.set(id, new SemanticsNodeCopy(node.getSemanticsNode(), manager.getCurrentSemanticsNodes$ui_release()));
                                    }
                                    control >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastLatestGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // previousSemanticsRoot and checkingForSemanticsChanges are reset only after both passes finish.
                    set(manager, "previousSemanticsRoot", new SemanticsNodeCopy(view.getSemanticsOwner().getUnmergedRootSemanticsNode(), manager.getCurrentSemanticsNodes$ui_release()));
                    set(manager, "checkingForSemanticsChanges", false);
                    return;
                }
                return;
            }
            case 4: {
                Owner view = (Owner) obj;
                // hoverExitReceived is cleared even when the check below throws.
                set(view, "hoverExitReceived", false);
                MotionEvent motionEvent = get(view, "previousMotionEvent");
                // Kotlin's checkNotNull throws NullPointerException when no previous event was
                // stored, before the action check below.
                Intrinsics.checkNotNull(motionEvent);
                // Any stored event other than ACTION_HOVER_EXIT throws IllegalStateException
                // instead of reaching sendMotionEvent.
                boolean isHoverExit = motionEvent.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT;
                if (!isHoverExit) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString());
                }
                // Only a stored hover-exit event gets here; it is dispatched again through
                // sendMotionEvent, called by its mangled name.
                call(view, "sendMotionEvent-8iAsVTc", motionEvent);
                return;
            }
            case 5: {
                AndroidComposeViewAccessibilityDelegateCompat delegate = (AndroidComposeViewAccessibilityDelegateCompat) obj;
                androidx.collection.IntList shared = get(AndroidComposeViewAccessibilityDelegateCompat.class, "AccessibilityActionsResourceIds");
                // Each trace section ends in a finally block, so a throw never leaves a section
                // open. checkingForSemanticsChanges is cleared only when both steps return normally.
                Trace.beginSection("measureAndLayout");
                try {
                    // Same $default call with mask 1 as kind 3, on the delegate's view. It runs
                    // before checkForSemanticsChanges so that the check sees the laid-out tree.
                    call(Owner.class, "measureAndLayout$default", get(delegate, "view"), false, 1, null);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    call(delegate, "checkForSemanticsChanges");
                } finally {
                    Trace.endSection();
                }
                set(delegate, "checkingForSemanticsChanges", false);
                return;
            }
            case 7: {
                Activity activity = (Activity) obj;
                // A finishing activity is left as it is, and the run does nothing.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean recreated = false;
                    // From API level 28 the activity is recreated directly, and the reflective
                    // path below is never tried.
                    if (sdkInt >= 28) {
                        Class holderClass = get(RECREATOR, "activityThreadClass");
                        activity.recreate();
                        recreated = true;
                    } else {
                        // Recreates through reflection; any failure falls back to Activity.recreate().
                        attempt: {
                            Class holderClass = get(RECREATOR, "activityThreadClass");
                            // API levels 26 and 27 take the nine-argument requestRelaunchActivity
                            // path. Lower levels call activity.recreate() inside the same callback
                            // setup.
                            boolean legacy = sdkInt == 26 || sdkInt == 27;
                            Method legacyMethod = get(RECREATOR, "requestRelaunchActivityMethod");
                            // Gives up before any side effect when the legacy method is missing on
                            // 26 or 27, or when neither performStopActivity variant was found on a
                            // level below 28.
                            if (legacy && legacyMethod == null || get(RECREATOR, "performStopActivity2ParamsMethod") == null && get(RECREATOR, "performStopActivity3ParamsMethod") == null) {
                                break attempt;
                            }
                            try {
                                // tokenField and mainThreadField hold Field objects that are read
                                // off the activity. A null token or thread abandons the path
                                // before any callbacks are registered.
                                Object token = ((java.lang.reflect.Field) get(RECREATOR, "tokenField")).get(activity);
                                if (token == null) {
                                    break attempt;
                                }
                                Object thread = ((java.lang.reflect.Field) get(RECREATOR, "mainThreadField")).get(activity);
                                if (thread == null) {
                                    break attempt;
                                }
                                Application application = activity.getApplication();
                                Application.ActivityLifecycleCallbacks callbacks = create("androidx.core.app.ActivityRecreator$LifecycleCheckCallbacks", activity);
                                // The callbacks are registered before the recreate call, and the
                                // second ActivityRecreator task is posted in finally even when that call throws.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                // Both tasks go through the same mainHandler, so they run in the
                                // order they were posted.
                                Handler handler = get(RECREATOR, "mainHandler");
                                // The first ActivityRecreator task, posted before the relaunch, is
                                // built from the callbacks and the activity token.
                                handler.post(create("androidx.core.app.ActivityRecreator$1", callbacks, token));
                                try {
                                    if (legacy) {
                                        // Arguments go by position: the token first, 0 in the
                                        // fourth place, false in the fifth, eighth and ninth, and
                                        // null elsewhere.
                                        Object[] args = new Object[9];
                                        args[0] = token;
                                        args[1] = null;
                                        args[2] = null;
                                        args[3] = 0;
                                        Boolean no = Boolean.FALSE;
                                        args[4] = no;
                                        args[5] = null;
                                        args[6] = null;
                                        args[7] = no;
                                        args[8] = no;
                                        legacyMethod.invoke(thread, args);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    handler.post(create("androidx.core.app.ActivityRecreator$2", application, callbacks));
                                }
                                // Reached only when nothing above threw. Any throwable is
                                // swallowed by the catch and leaves recreated false, so
                                // activity.recreate() still runs below.
                                recreated = true;
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // Covers every abandoned or failed attempt, so each non-finishing activity
                    // gets at least one recreate call.
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 8: {
                ArrayList transitioningViews = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(transitioningViews, "$transitioningViews");
                // Hides every view in the list with INVISIBLE, which keeps them in layout while
                // they are not drawn.
                FragmentTransition.setViewVisibility(transitioningViews, android.view.View.INVISIBLE);
                return;
            }
            case 9: {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) obj;
                // The bundle the fragment kept for its view's saved state is handed to the view
                // lifecycle owner's SavedStateRegistryController; both are reached by field name.
                Bundle bundle = get(fragment, "mSavedViewRegistryState");
                ((androidx.savedstate.SavedStateRegistryController) get(get(fragment, "mViewLifecycleOwner"), "mSavedStateRegistryController")).performRestore(bundle);
                // mSavedViewRegistryState is cleared after use, so the bundle is handed over once.
                set(fragment, "mSavedViewRegistryState", null);
                return;
            }
            case 10: {
                // The counters and the pauseSent and stopSent flags are read and written on the
                // owner by field name.
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) obj;
                ProcessLifecycleOwner instance = get(ProcessLifecycleOwner.class, "newInstance");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // ON_PAUSE is checked before ON_STOP, so a single run can send both. ON_STOP needs
                // startedCounter at 0 and pauseSent already set.
                if ((int) get(owner, "resumedCounter") == 0) {
                    set(owner, "pauseSent", true);
                    ((androidx.lifecycle.LifecycleRegistry) owner.getLifecycle()).handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                // For example, resumedCounter 0 and startedCounter 0 send ON_PAUSE and then
                // ON_STOP in one run, while startedCounter 1 sends only ON_PAUSE. stopSent is set
                // after ON_STOP is dispatched.
                if ((int) get(owner, "startedCounter") == 0 && (boolean) get(owner, "pauseSent")) {
                    ((androidx.lifecycle.LifecycleRegistry) owner.getLifecycle()).handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    set(owner, "stopSent", true);
                    return;
                }
                return;
            }
            case 11: {
                java.util.Objects.requireNonNull(obj);
                // R8 read its $r8$clinit class-initialization field here; no served class has it, and
                // the read has no effect.
                int value = 0;
                throw null;
            }
            case 12: {
                androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector collector = (androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector) obj;
                // The event time describes the current media period and comes from a non-public
                // method called by name.
                androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime = call(collector, "generateCurrentPlayerMediaPeriodEventTime");
                // The released event goes out before the listener set is released on the next
                // line, so registered listeners still receive it.
                collector.sendEvent(eventTime, androidx.media3.exoplayer.analytics.AnalyticsListener.EVENT_PLAYER_RELEASED, new c4.g_2(eventTime, 1));
                ((androidx.media3.common.util.ListenerSet) get(collector, "listeners")).release();
                return;
            }
            case 13: {
                DefaultAudioSink audioSink = (DefaultAudioSink) obj;
                // Once accumulatedSkippedSilenceDurationUs reaches 300000, hasPendingReportedSkippedSilence is set and
                // the sum restarts from 0; below that nothing happens.
                if ((long) get(audioSink, "accumulatedSkippedSilenceDurationUs") >= 300000L) {
                    set((androidx.media3.exoplayer.audio.MediaCodecAudioRenderer) get(get(audioSink, "listener"), "this$0"), "hasPendingReportedSkippedSilence", true);
                    set(audioSink, "accumulatedSkippedSilenceDurationUs", 0L);
                    // The excess over the threshold is dropped: 320000 resets the sum to 0, not to
                    // 20000.
                    return;
                }
                return;
            }
            case 14: {
                androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference reference = (androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference) obj;
                // The isReleased flag makes this run once. The session is released before the reference is
                // removed from preacquiredSessionReferences.
                if (!(boolean) get(reference, "isReleased")) {
                    // A reference without a session skips the release but is still removed and
                    // marked released.
                    androidx.media3.exoplayer.drm.DrmSession session = get(reference, "session");
                    if (session != null) {
                        session.release(get(reference, "eventDispatcher"));
                    }
                    ((java.util.Set) get(get(reference, "this$0"), "preacquiredSessionReferences")).remove(reference);
                    set(reference, "isReleased", true);
                    return;
                }
                return;
            }
            // Releases the session with a null event dispatcher.
            case 15:
                ((androidx.media3.exoplayer.drm.DrmSession) obj).release(null);
                return;
            case 16: {
                // lock, shutDown, pendingFlushCount and internalException are fields of the
                // callback, reached by name.
                android.media.MediaCodec.Callback callback = (android.media.MediaCodec.Callback) obj;
                // Once shutDown is set, nothing happens. At exactly 0 the callback calls onFlushCompleted(); below 0 an
                // IllegalStateException is stored in internalException instead of thrown. The inner lock on the
                // same object is re-entrant.
                synchronized (get(callback, "lock")) {
                    if (!(boolean) get(callback, "shutDown")) {
                        // For example, a count of 2 becomes 1 and nothing else happens; 1 becomes
                        // 0 and completes the flush; 0 becomes -1 and stores the exception.
                        long remaining = (long) get(callback, "pendingFlushCount") - 1;
                        set(callback, "pendingFlushCount", remaining);
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                synchronized (get(callback, "lock")) {
                                    set(callback, "internalException", illegalStateException);
                                }
                                return;
                            }
                            call(callback, "onFlushCompleted");
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
            case 17: {
                // The provider's count is an int, decremented and stored back before the checks.
                androidx.media3.exoplayer.video.CompositingVideoSinkProvider provider = (androidx.media3.exoplayer.video.CompositingVideoSinkProvider) obj;
                // This is the same countdown without a lock. Going below 0 throws with the count,
                // and reaching 0 calls videoFrameRenderControl.flush().
                int remaining = (int) get(provider, "pendingFlushCount") - 1;
                set(provider, "pendingFlushCount", remaining);
                // For example, 2 becomes 1 and does nothing, while 1 becomes 0 and flushes.
                if (remaining <= 0) {
                    if (remaining < 0) {
                        // The message is the already-decremented count read back from the field,
                        // for example "-1" when the count was 0.
                        throw new IllegalStateException(String.valueOf((int) get(provider, "pendingFlushCount")));
                    }
                    call(get(provider, "videoFrameRenderControl"), "flush");
                    return;
                }
                return;
            }
            case 18: {
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) obj;
                // surface is read once at the start, so the listener calls and the release below
                // act on that same value.
                Surface surface = get(sphericalGLSurfaceView, "surface");
                // Listeners get onVideoSurfaceDestroyed only if a surface existed, and before it is released.
                // Nulling both fields makes a second run release nothing.
                if (surface != null) {
                    for (SphericalGLSurfaceView.VideoSurfaceListener listener : (CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) get(sphericalGLSurfaceView, "videoSurfaceListeners")) {
                        listener.onVideoSurfaceDestroyed(surface);
                    }
                }
                // The texture is released before the surface, and each only when present.
                SurfaceTexture surfaceTexture = get(sphericalGLSurfaceView, "surfaceTexture");
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                set(sphericalGLSurfaceView, "surfaceTexture", null);
                set(sphericalGLSurfaceView, "surface", null);
                return;
            }
            case 19: {
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) obj;
                // R8 read its $r8$clinit class-initialization field here; the served DefaultTimeBar has
                // none, and the instance already means the class is initialized.
                int barValue = 0;
                call(defaultTimeBar, "stopScrubbing", false);
                return;
            }
            case 20: {
                PlayerControlView playerControlView = (PlayerControlView) obj;
                float[] values = get(PlayerControlView.class, "PLAYBACK_SPEEDS");
                // updateProgress is a non-public method, called by name to refresh the progress
                // display once.
                call(playerControlView, "updateProgress");
                return;
            }
            // Invalidating the player view requests a redraw on the next frame.
            case 21:
                ((PlayerView) obj).invalidate();
                return;
            // The whole Room reset lives in release(), whose failures come back unchanged through
            // rethrow.
            case 22:
                release();
                return;
            case 23: {
                com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer initializer = (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer) obj;
                // getClass() throws NullPointerException when the target is null, before any task
                // is built.
                initializer.getClass();
                // The initializer is wrapped as v2.c_2 kind 24 and handed to the guard's runCriticalSection
                // rather than run here.
                v2.c_2 task = new v2.c_2(24, initializer);
                ((com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) get(initializer, "guard")).runCriticalSection(task);
                return;
            }
            case 24:
                // Recomputes the carousel's keyline state through a non-public method called by
                // name.
                call((CarouselLayoutManager) obj, "refreshKeylineState");
                return;
            case 26:
                ((gc.f_2) obj).a(true);
                return;
            case 27: {
                // The target is a Runnable whose fields this$0, targetState and
                // isContinueSettlingRunnablePosted are read by name.
                Runnable tracker = (Runnable) obj;
                // isContinueSettlingRunnablePosted is cleared first. While helper.continueSettling(true) holds,
                // continueSettlingToState is called; otherwise setStateInternal runs only while settling.
                set(tracker, "isContinueSettlingRunnablePosted", false);
                androidx.customview.widget.ViewDragHelper helper = get((SideSheetBehavior) get(tracker, "this$0"), "viewDragHelper");
                // A null viewDragHelper counts as not settling, so control falls to the state
                // check below.
                if (helper != null && helper.continueSettling(true)) {
                    call(tracker, "continueSettlingToState", get(tracker, "targetState"));
                    return;
                }
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) get(tracker, "this$0");
                // Outside STATE_SETTLING nothing happens, so a settle that has finished or was
                // interrupted leaves the state as it is.
                if (sideSheetBehavior.getState() == SideSheetBehavior.STATE_SETTLING) {
                    call(sideSheetBehavior, "setStateInternal", get(tracker, "targetState"));
                    return;
                }
                return;
            }
            case 28:
                // animateIcon is called by name with true on a target of any type; no cast checks
                // it.
                call(obj, "animateIcon", true);
                return;
            default: {
                // The target needs an autoCompleteTextView field, a setEndIconChecked method and
                // an isEndIconChecked field.
                Object delegate = obj;
                // The popup state is read once, so setEndIconChecked and isEndIconChecked see the same value.
                boolean popupShowing = ((android.widget.AutoCompleteTextView) get(delegate, "autoCompleteTextView")).isPopupShowing();
                call(delegate, "setEndIconChecked", popupShowing);
                set(delegate, "isEndIconChecked", popupShowing);
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the same throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(th), so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
