package app.callbacks;

import a1.i1_2;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.fragment.app.x0_2;
import androidx.lifecycle.m0_2;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import app.ui.i2_2;
import app.ui.j2_2;
import app.ui.l0_2;
import app.ui.w_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import d4.u0_2;

import app.callbacks.r_2;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import k8.r0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one action chosen by kind, with the target cast per branch. Kinds 2, 6 and 25, and any kind
 * above 28, fall into the default branch.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Locks tracker.m and then observed, always in that order. It clears g, sets every flag in
     * observed.b to false, sets d, and closes h while still holding m.
     */
    private final void release() {
        try {
            f6.o_2 tracker = (f6.o_2) this.target;
            synchronized (tracker.m) {
                tracker.g = false;
                f6.k_2 observed = tracker.i;
                synchronized (observed) {
                    Arrays.fill(observed.b, false);
                    observed.d = true;
                }
                Closeable closeable = tracker.h;
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (Throwable th) {
            // Lets a checked exception from close() escape without a throws clause and without
            // wrapping.
            throw rethrow(th);
        }
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            // This branch is posted by DrawExecutor.execute when the executor is not listening. If
            // the task already ran on a draw, pending is null and nothing happens.
            case 0: {
                DrawExecutor drawExecutor = (DrawExecutor) obj;
                Intrinsics.checkNotNullParameter(drawExecutor, "this$0");
                Runnable runnable = drawExecutor.pending;
                if (runnable != null) {
                    runnable.run();
                    drawExecutor.pending = null;
                    return;
                }
                return;
            }
            case 1:
                r_2.a((r_2) obj);
                return;
            case 3: {
                j0.c_2 manager = (j0.c_2) obj;
                // Nothing happens unless e() holds.
                if (manager.e()) {
                    w_2 view = manager.p;
                    i1_2.b(view);
                    // i and g both see the current root and l0 before any text is compared.
                    manager.i(view.getSemanticsOwner().a(), manager.l0);
                    manager.g(view.getSemanticsOwner().a(), manager.l0);
                    u.u_2 current = manager.d();
                    int[] keys = current.b;
                    long[] metadata = current.a;
                    int lastGroup = metadata.length - 2;
                    u.u_2 previous = manager.k0;
                    // Walks every occupied slot of the map, eight control bytes per group.
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long control = metadata[group];
                            // A group is skipped when every control byte in it has bit 7 set and
                            // bit 6 clear, for example all 0x80.
                            if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
                                // Every group before the last reads 8 slots and the last reads 7.
                                // With lastGroup 3, groups 0 to 2 give 8 and group 3 gives 7,
                                // which also ends the loop.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A low byte below 128 marks an occupied slot. The shift by 8
                                    // moves to the next slot's byte.
                                    if ((control & 0xffL) < 128L) {
                                        // The slot index is group times 8 plus slot; group 2, slot
                                        // 3 gives 19.
                                        int id = keys[(group << 3) + slot];
                                        i2_2 oldNode = (i2_2) previous.f(id);
                                        j2_2 newNode = (j2_2) current.f(id);
                                        f1.j_2 node = newNode != null ? newNode.a : null;
                                        // Every key in the current map must map to a node;
                                        // otherwise d0 is called.
                                        if (node == null) {
                                            r0_2.d0("no value for specified key");
                                            throw null;
                                        }
                                        int nodeId = node.g;
                                        f1.f_2 config = node.d;
                                        // For ids absent from previous, the text is always
                                        // reported. String.valueOf turns a missing list into
                                        // "null".
                                        if (oldNode == null) {
                                            for (Map.Entry entry : (Iterable<Map.Entry>) config) {
                                                if (Intrinsics.areEqual(entry.getKey(), f1.l_2.t)) {
                                                    List list = (List) eb.a_2.U(config, f1.l_2.t);
                                                    manager.h(nodeId, String.valueOf(list != null ? (h1.b_2) kotlin.collections.CollectionsKt.firstOrNull(list) : null));
                                                }
                                            }
                                        } else {
                                            for (Map.Entry entry : (Iterable<Map.Entry>) config) {
                                                if (Intrinsics.areEqual((f1.o_2) entry.getKey(), f1.l_2.t)) {
                                                    List oldList = (List) eb.a_2.U(oldNode.a, f1.l_2.t);
                                                    h1.b_2 oldText = oldList != null ? (h1.b_2) kotlin.collections.CollectionsKt.firstOrNull(oldList) : null;
                                                    List newList = (List) eb.a_2.U(config, f1.l_2.t);
                                                    h1.b_2 newText = newList != null ? (h1.b_2) kotlin.collections.CollectionsKt.firstOrNull(newList) : null;
                                                    // For known ids, h is called only when the text
                                                    // changed, so unchanged text is not reported again.
                                                    if (!Intrinsics.areEqual(oldText, newText)) {
                                                        manager.h(nodeId, String.valueOf(newText));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    control >>= 8;
                                }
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
                    // After a(), previous is refilled from latest, so the next run compares
                    // against this run's nodes.
                    previous.a();
                    u.u_2 latest = manager.d();
                    int[] latestKeys = latest.b;
                    Object[] values = latest.c;
                    long[] latestMetadata = latest.a;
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
                                        j2_2 node = (j2_2) values[index];
                                        previous.j(id, new i2_2(node.a, manager.d()));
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
                    // l0 and m0_3 are reset only after both passes finish.
                    manager.l0 = new i2_2(view.getSemanticsOwner().a(), manager.d());
                    manager.m0_3 = false;
                    return;
                }
                return;
            }
            case 4: {
                w_2 view = (w_2) obj;
                // t1 is cleared even when the check below throws.
                view.t1 = false;
                MotionEvent motionEvent = view.n1;
                Intrinsics.checkNotNull(motionEvent);
                // Masked action 10 is ACTION_HOVER_EXIT. Any other stored event throws
                // IllegalStateException instead of reaching F.
                boolean isHoverExit = motionEvent.getActionMasked() == 10;
                if (!isHoverExit) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString());
                }
                view.F(motionEvent);
                return;
            }
            case 5: {
                l0_2 delegate = (l0_2) obj;
                u.t_2 shared = l0_2.L;
                // Each trace section ends in a finally block, so a throw never leaves a section
                // open. H is cleared only when both steps return normally.
                Trace.beginSection("measureAndLayout");
                try {
                    i1_2.b(delegate.d);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    delegate.m();
                } finally {
                    Trace.endSection();
                }
                delegate.H = false;
                return;
            }
            case 7: {
                Activity activity = (Activity) obj;
                // A finishing activity is never recreated.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean recreated = false;
                    if (sdkInt >= 28) {
                        Class holderClass = e2.h_2.a;
                        activity.recreate();
                        recreated = true;
                    } else {
                        // Recreates through reflection; any failure falls back to Activity.recreate().
                        attempt: {
                            Class holderClass = e2.h_2.a;
                            // API 26 and 27 call the reflected method with nine arguments. Other
                            // levels below 28 call recreate() while the callbacks are registered.
                            boolean legacy = sdkInt == 26 || sdkInt == 27;
                            Method legacyMethod = e2.h_2.f;
                            // If the needed reflected members are missing, the code skips straight
                            // to the plain recreate() fallback.
                            if (legacy && legacyMethod == null || e2.h_2.e == null && e2.h_2.d == null) {
                                break attempt;
                            }
                            try {
                                Object token = e2.h_2.c.get(activity);
                                if (token == null) {
                                    break attempt;
                                }
                                Object thread = e2.h_2.b.get(activity);
                                if (thread == null) {
                                    break attempt;
                                }
                                Application application = activity.getApplication();
                                e2.g_2 callbacks = new e2.g_2(activity);
                                // The callbacks are registered before the recreate call, and the
                                // second g_2 task is posted in finally even when that call throws.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = e2.h_2.g;
                                handler.post(new android.support.v4.media.g_2(callbacks, token, 3));
                                try {
                                    if (legacy) {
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
                                    handler.post(new android.support.v4.media.g_2(application, callbacks, 4));
                                }
                                // This is reached only when no throwable occurred. Any failure
                                // leaves recreated false and falls back to recreate().
                                recreated = true;
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 8: {
                ArrayList transitioningViews = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(transitioningViews, "$transitioningViews");
                x0_2.a(4, transitioningViews);
                return;
            }
            case 9: {
                androidx.fragment.app.a0_2 fragment = (androidx.fragment.app.a0_2) obj;
                Bundle bundle = fragment.Z;
                fragment.M0.b0.b(bundle);
                // Z is cleared after use, so the bundle is handed over once.
                fragment.Z = null;
                return;
            }
            case 10: {
                m0_2 owner = (m0_2) obj;
                m0_2 instance = m0_2.f0;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // ON_PAUSE is checked before ON_STOP, so a single run can send both. ON_STOP needs
                // p at 0 and Y already set.
                if (owner.X == 0) {
                    owner.Y = true;
                    owner.c0.e(androidx.lifecycle.n_2.ON_PAUSE);
                }
                if (owner.p == 0 && owner.Y) {
                    owner.c0.e(androidx.lifecycle.n_2.ON_STOP);
                    owner.Z = true;
                    return;
                }
                return;
            }
            case 11: {
                a1.c_2.u(obj);
                int value = androidx.appcompat.app.d0_2.c;
                throw null;
            }
            case 12: {
                c4.x_2 collector = (c4.x_2) obj;
                c4.b_2 info = collector.b();
                collector.T(info, 1028, new c4.g_2(info, 1));
                collector.c0.k();
                return;
            }
            case 13: {
                u0_2 component = (u0_2) obj;
                // Once k0 reaches 300000, N1 is set and k0 restarts from 0; below that nothing
                // happens.
                if (component.k0 >= 300000L) {
                    ((d4.x0_2) component.s.X).N1 = true;
                    component.k0 = 0L;
                    return;
                }
                return;
            }
            case 14: {
                e4.h_2 reference = (e4.h_2) obj;
                // The Y flag makes this run once. The listener receives p before the reference is
                // removed from Z.n.
                if (!reference.Y) {
                    e4.l_2 listener = reference.X;
                    if (listener != null) {
                        listener.e(reference.p);
                    }
                    reference.Z.n.remove(reference);
                    reference.Y = true;
                    return;
                }
                return;
            }
            case 15:
                ((e4.e_2) obj).e(null);
                return;
            case 16: {
                g4.f_2 counter = (g4.f_2) obj;
                // Once m is set, nothing happens. At exactly 0 the counter calls a(); below 0 an
                // IllegalStateException is stored in n instead of thrown. The inner lock on the
                // same object is re-entrant.
                synchronized (counter.a) {
                    if (!counter.m) {
                        long remaining = counter.l - 1;
                        counter.l = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                synchronized (counter.a) {
                                    counter.n = illegalStateException;
                                }
                                return;
                            }
                            counter.a();
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
            case 17: {
                m4.f_2 counted = (m4.f_2) obj;
                // This is the same countdown without a lock. Going below 0 throws with the count,
                // and reaching 0 calls c.a().
                int remaining = counted.k - 1;
                counted.k = remaining;
                if (remaining <= 0) {
                    if (remaining < 0) {
                        throw new IllegalStateException(String.valueOf(counted.k));
                    }
                    counted.c.a();
                    return;
                }
                return;
            }
            case 18: {
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) obj;
                Surface surface = sphericalGLSurfaceView.h0;
                // Listeners get W(null) only if a surface existed, and before it is released.
                // Nulling both fields makes a second run release nothing.
                if (surface != null) {
                    for (b4.b0_2 listener : (CopyOnWriteArrayList<b4.b0_2>) sphericalGLSurfaceView.p) {
                        listener.p.W(null);
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.g0;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                sphericalGLSurfaceView.g0 = null;
                sphericalGLSurfaceView.h0 = null;
                return;
            }
            case 19: {
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) obj;
                int barValue = DefaultTimeBar.P0;
                defaultTimeBar.e(false);
                return;
            }
            case 20: {
                PlayerControlView playerControlView = (PlayerControlView) obj;
                float[] values = PlayerControlView.x1;
                playerControlView.o();
                return;
            }
            case 21:
                ((PlayerView) obj).invalidate();
                return;
            case 22:
                release();
                return;
            case 23: {
                t9.j_2 component = (t9.j_2) obj;
                component.getClass();
                // The component is wrapped as v2.c_2 kind 24 and handed to d.i rather than run
                // here.
                v2.c_2 task = new v2.c_2(24, component);
                ((u9.j_2) component.d).i(task);
                return;
            }
            case 24:
                ((CarouselLayoutManager) obj).d1();
                return;
            case 26:
                ((gc.f_2) obj).a(true);
                return;
            case 27: {
                wa.k_2 tracker = (wa.k_2) obj;
                // c is cleared first. While helper.h() holds, a(d) is called; otherwise y(d) runs
                // only when e0 is 2.
                tracker.c = false;
                y2.e_2 helper = ((SideSheetBehavior) tracker.b).f0;
                if (helper != null && helper.h()) {
                    tracker.a(tracker.d);
                    return;
                }
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.b;
                if (sideSheetBehavior.e0 == 2) {
                    sideSheetBehavior.y(tracker.d);
                    return;
                }
                return;
            }
            case 28:
                ((com.google.android.material.textfield.c_2) obj).t(true);
                return;
            default: {
                com.google.android.material.textfield.i_2 delegate = (com.google.android.material.textfield.i_2) obj;
                // The popup state is read once, so t() and m see the same value.
                boolean popupShowing = delegate.h.isPopupShowing();
                delegate.t(popupShowing);
                delegate.m = popupShowing;
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so checked throwables compile. The
        // cast is unchecked, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
