package app.misc;

import a1.a1_2;
import a1.s1_2;

import android.content.res.Configuration;
import android.os.CancellationSignal;
import android.view.Choreographer;
import android.view.View;

import app.ui.q1_2;
import app.ui.s0_2;
import androidx.compose.ui.platform.GlobalSnapshotManager;
import app.ui.w1_2;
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

import app.misc.a0_2;
import app.misc.k0_2;
import app.misc.z_2;

import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.Job;

/**
 * Single-argument callback whose behaviour is selected by {@link #kind}; {@link #captured}
 * holds the object the selected behaviour works on.
 */
public final class LambdaAdapter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in c, accept, onFailure, describeSelf and applyToFrame; a kind with no
     * branch of its own falls to that method's default.
     */
    public final int kind;
    public final Object captured;

    public LambdaAdapter(int i, Object obj) {
        super(1);
        this.kind = i;
        this.captured = obj;
    }

    /**
     * Uses identity, not equals. Only the captured instance itself prints as a placeholder; an
     * equal but distinct object is printed normally. Kinds 0 and 1 use "(this)", and every other
     * kind uses "(this Collection)".
     */
    public final String describeSelf(Object obj) {
        int n10 = kind;
        String selfLabel = "(this)";
        Object object = captured;
        switch (n10) {
            case 0:
                return obj != (a0_2) object ? String.valueOf(obj) : selfLabel;
            case 1:
                return obj != (k0_2) object ? String.valueOf(obj) : selfLabel;
            default:
                return obj == (kotlin.collections.AbstractCollection) object ? "(this Collection)" : String.valueOf(obj);
        }
    }

    /**
     * Only kinds 4, 5 and 13 reach this method from c. Kind 13 takes the default branch.
     */
    public final void accept(Object object) {
        switch (kind) {
            case 4:
                ((w.y_2) (w.e0_2) captured).d(object);
                return;
            case 5:
                {
                    f0.s_2 observer = (f0.s_2) captured;
                    // Nothing is recorded once observer.h is set.
                    if (!observer.h) {
                        synchronized (observer.f) {
                            f0.r_2 current = observer.i;
                            Intrinsics.checkNotNull(current);
                            Object scope = current.b;
                            Intrinsics.checkNotNull(scope);
                            int token = current.d;
                            z_2 scopeMap = current.c;
                            // The scope map is created lazily with size 6. It is registered under
                            // scope in current.f before the value is recorded, so the first record
                            // already lands in a map that current.f can find.
                            if (scopeMap == null) {
                                scopeMap = new z_2(6);
                                current.c = scopeMap;
                                current.f.k(scope, scopeMap);
                            }
                            current.c(object, token, scope, scopeMap);
                        }
                    }
                    return;
                }
            default:
                // only the first call passes the value on
                if (GlobalSnapshotManager.sent.compareAndSet(false, true)) {
                    ((ah.g_2) captured).o(kotlin.Unit.INSTANCE);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object object) {
        int n10 = this.kind;
        Object target = this.captured;
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        switch (n10) {
            case 0:
                return this.describeSelf(object);
            case 1:
                return this.describeSelf(object);
            case 2:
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
                    k0.e_2 node = (k0.e_2) object;
                    s1_2 action;
                    // A node whose b.m is false is skipped along with its whole subtree.
                    if (!node.b.m) {
                        action = s1_2.SkipSubtreeAndContinueTraversal;
                    } else {
                        k0.c_2 pending = node.o;
                        // The pending node is visited by a fresh kind-6 adapter. Its subtree is
                        // walked only if that visit answers ContinueTraversal.
                        if (pending != null) {
                            k0.a_2 event = (k0.a_2) target;
                            k0.e_2 pendingNode = (k0.e_2) pending;
                            LambdaAdapter visitor = new LambdaAdapter(6, event);
                            if (visitor.c(pendingNode) == s1_2.ContinueTraversal) {
                                com.bumptech.glide.c_2.T0(pendingNode, visitor);
                            }
                        }
                        // Clearing o and n means a later visit of this node finds nothing pending.
                        node.o = null;
                        node.n = null;
                        action = s1_2.ContinueTraversal;
                    }
                    return action;
                }
            case 7:
                this.applyToFrame((p0.f_2) object);
                return unitValue;
            case 8:
                y0.p_2.e((y0.p_2) object, (y0.q_2) target);
                return unitValue;
            case 9:
                {
                    a1.b_2 owner = (a1.b_2) object;
                    if (owner.s()) {
                        // owner.r() runs before the line map is read, so the loop below sees what
                        // it leaves in owner.b().i.
                        if (owner.b().b) {
                            owner.r();
                        }
                        HashMap lines = owner.b().i;
                        a1.a_2 alignment = (a1.a_2) target;
                        for (Map.Entry entry : (Set<Map.Entry>) lines.entrySet()) {
                            a1.a_2.a(alignment, (y0.a_2) entry.getKey(), ((Number) entry.getValue()).intValue(), owner.o());
                        }
                        // walk up the chain until the alignment owner's own coordinator is reached
                        a1_2 coordinator = owner.o().p;
                        // This loop exits only when the chain reaches alignment.a.o(). Every
                        // coordinator below that one contributes its own lines.
                        while (true) {
                            Intrinsics.checkNotNull(coordinator);
                            if (Intrinsics.areEqual(coordinator, alignment.a.o())) {
                                return unitValue;
                            }
                            for (y0.a_2 line : (Set<y0.a_2>) alignment.c(coordinator).keySet()) {
                                a1.a_2.a(alignment, line, alignment.d(coordinator, line), coordinator);
                            }
                            coordinator = coordinator.p;
                        }
                    }
                    return unitValue;
                }
            case 10:
                {
                    androidx.compose.ui.Modifier.Element item = (androidx.compose.ui.Modifier.Element) object;
                    ((androidx.compose.runtime.collection.MutableVector) target).add(item);
                    return Boolean.TRUE;
                }
            case 11:
                {
                    Configuration configuration = (Configuration) object;
                    MutableState state = (MutableState) target;
                    // The configuration is copied, so later changes to the caller's object do not
                    // reach state.
                    Configuration copy = new Configuration(configuration);
                    androidx.compose.runtime.ProvidableCompositionLocal compositionLocal = AndroidCompositionLocals_androidKt.getLocalConfiguration();
                    state.setValue(copy);
                    return unitValue;
                }
            case 12:
                return new s0_2((q1_2) target);
            case 13:
                this.accept(object);
                return unitValue;
            case 14:
                this.applyToFrame((p0.f_2) object);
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
                    f1.p_2 receiver = (f1.p_2) object;
                    int value = ((f1.d_2) target).a;
                    ug.g_2[] properties = f1.n_2.a;
                    f1.o_2 propertyKey = f1.l_2.r;
                    ug.g_2 property = f1.n_2.a[12];
                    f1.d_2 copy = new f1.d_2(value);
                    ((f1.f_2) receiver).h(propertyKey, copy);
                    return unitValue;
                }
            case 18:
                {
                    j1.o_2 request = (j1.o_2) object;
                    j1.f_2 resolver = (j1.f_2) target;
                    j1.j_2 first = request.a;
                    int second = request.b;
                    int third = request.c;
                    Object fourth = request.d;
                    // The key is rebuilt from the request's four fields.
                    j1.o_2 cacheKey = new j1.o_2(first, second, third, fourth);
                    j1.p_2 cache = resolver.a;
                    w.h_2 loader = new w.h_2(resolver, 9, cacheKey);
                    ri.q_2 lock = cache.a;
                    j1.r_2 result;
                    lookup: {
                        // A cached result with X set is returned at once. One without X is evicted
                        // and reloaded.
                        synchronized (lock) {
                            result = (j1.r_2) cache.b.a(cacheKey);
                            if (result != null) {
                                if (((j1.q_2) result).X) {
                                    break lookup;
                                }
                                j1.r_2 removed = (j1.r_2) cache.b.c(cacheKey);
                            }
                        }
                        // Loading happens outside the lock, so two threads may load the same key
                        // at once. Any loader exception is wrapped in IllegalStateException.
                        try {
                            result = (j1.r_2) loader.c(new w.h_2(cache, 10, cacheKey));
                        } catch (Exception exception) {
                            throw new IllegalStateException("Could not load font", exception);
                        }
                        synchronized (cache.a) {
                            // The store happens only if the key is still absent and X is set. The
                            // first finished load wins, and a result without X is never cached.
                            if (cache.b.a(cacheKey) == null && ((j1.q_2) result).X) {
                                cache.b.b(cacheKey, result);
                            }
                        }
                    }
                    return ((j1.q_2) result).p;
                }
            case 20:
                this.onFailure((Throwable) object);
                return unitValue;
            case 21:
                {
                    Map.Entry entry = (Map.Entry) object;
                    Iterable iterable = (Iterable) (Collection) target;
                    View view = (View) entry.getValue();
                    WeakHashMap weakHashMap = q2.c1_2.a;
                    return kotlin.collections.CollectionsKt.contains(iterable, androidx.core.view.ViewCompat.getTransitionName(view));
                }
            case 22:
                {
                    String key = (String) object;
                    androidx.navigation.NavDeepLink graph = (androidx.navigation.NavDeepLink) target;
                    ArrayList base = graph.pathArgs;
                    Iterable values = (Iterable) ((Map) graph.queryArgsMap$delegate.getValue()).values();
                    ArrayList collected = new ArrayList<>();
                    for (androidx.navigation.NavDeepLink.ParamQuery item : (Iterable<androidx.navigation.NavDeepLink.ParamQuery>) values) {
                        dg.p_2.c1(item.arguments, collected);
                    }
                    ArrayList combined = kotlin.collections.CollectionsKt.plus(collected, base);
                    // True when key is absent from the combined list built from graph.k, the
                    // collected item.b values and graph.d.
                    return !kotlin.collections.CollectionsKt.plus((Iterable) (List) graph.fragArgs$delegate.getValue(), combined).contains(key);
                }
            case 23:
                {
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) object;
                    androidx.navigation.fragment.FragmentNavigator owner = (androidx.navigation.fragment.FragmentNavigator) target;
                    return new e.h_2(owner, 1, entry);
                }
            case 24:
                return this.describeSelf(object);
            case 25:
                {
                    Map.Entry entry = (Map.Entry) object;
                    kotlin.collections.AbstractMap map = (kotlin.collections.AbstractMap) target;
                    StringBuilder builder = new StringBuilder();
                    Object key = entry.getKey();
                    // A key or value that is the map itself prints as "(this Map)". For example,
                    // key "a" mapped to the map gives "a=(this Map)".
                    StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                    Object value = entry.getValue();
                    return keyPart.append(value == map ? "(this Map)" : String.valueOf(value)).toString();
                }
            case 27:
                return kotlin.text.StringsKt.substring((CharSequence) target, (kotlin.ranges.IntRange) object);
            case 28:
                this.onFailure((Throwable) object);
                return unitValue;
            // Kinds 19, 26, 29 and above land here and use the default branch of onFailure.
            default:
                this.onFailure((Throwable) object);
                return unitValue;
        }
    }

    public final void onFailure(Throwable throwable) {
        // Everything runs inside try, so a checked exception such as the InterruptedException from
        // await is rethrown unchanged.
        try {
            switch (kind) {
                case 2:
                    // The frame callback is removed whether or not a throwable was passed.
                    androidx.compose.runtime.DefaultChoreographerFrameClock.choreographer.removeFrameCallback((Choreographer.FrameCallback) captured);
                    return;
                case 3:
                    {
                        CancellationException cancellation = new CancellationException("Recomposer effect job completed");
                        cancellation.initCause(throwable);
                        Recomposer recomposer = (Recomposer) captured;
                        synchronized (recomposer.stateLock) {
                            Job job = recomposer.runnerJob;
                            // With a live job, the state moves to ShuttingDown, the job is
                            // cancelled with this cause, and a completion handler is attached.
                            // Without one, the cancellation is stored and the state goes straight
                            // to ShutDown.
                            if (job != null) {
                                recomposer._state.setValue(Recomposer.State.ShuttingDown);
                                job.cancel(cancellation);
                                recomposer.workContinuation = null;
                                job.invokeOnCompletion(new w.h_2(recomposer, 2, throwable));
                            } else {
                                recomposer.closeCause = cancellation;
                                recomposer._state.setValue(Recomposer.State.ShutDown);
                            }
                        }
                        return;
                    }
                case 16:
                    // Cancellation happens only on failure; normal completion leaves the signal
                    // alone.
                    if (throwable != null) {
                        ((CancellationSignal) captured).cancel();
                    }
                    return;
                case 20:
                    {
                        // The error is published only on failure, but the path entry in j is
                        // always removed under the k lock.
                        if (throwable != null) {
                            ((androidx.datastore.core.SingleProcessDataStore) captured).downstreamFlow.setValue(new androidx.datastore.core.Final(throwable));
                        }
                        Object lock = androidx.datastore.core.SingleProcessDataStore.Companion.getActiveFilesLock$datastore_core();
                        androidx.datastore.core.SingleProcessDataStore store = (androidx.datastore.core.SingleProcessDataStore) captured;
                        synchronized (lock) {
                            androidx.datastore.core.SingleProcessDataStore.Companion.getActiveFiles$datastore_core().remove(store.getFile().getAbsolutePath());
                        }
                        return;
                    }
                case 28:
                    ((fh.g_2) captured).b();
                    return;
                default:
                    {
                        pb.k_2 inner = (pb.k_2) ((pb.k_2) captured).X;
                        int mode = inner.p;
                        Object held = inner.X;
                        switch (mode) {
                            // Mode 2 blocks until the latch reaches zero.
                            case 2:
                                ((CountDownLatch) held).await();
                                break;
                            default:
                                {
                                    pb.r_2 listener = (pb.r_2) held;
                                    Object lock = listener.a;
                                    synchronized (lock) {
                                        // Only the first call marks the listener done and clears
                                        // e. That call alone invokes listener.b.p, outside the
                                        // lock.
                                        if (listener.c) {
                                            break;
                                        }
                                        listener.c = true;
                                        listener.e = null;
                                    }
                                    listener.b.p(listener);
                                    break;
                                }
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public final void applyToFrame(p0.f_2 frame) {
        int n10 = this.kind;
        Object object = this.captured;
        switch (n10) {
            case 7:
                {
                    q0.b_2 layer = (q0.b_2) object;
                    n0.t_2 clipPath = layer.l;
                    // The clip is used only when n and v are set and a path exists. Otherwise the
                    // block draws unclipped.
                    if (layer.n && layer.v && clipPath != null) {
                        kotlin.jvm.functions.Function1 drawBlock = layer.d;
                        p0.b_2 context = frame.m();
                        long previousSize = context.e();
                        context.a().f();
                        // Save, clip, draw, then restore in finally. The clip and the previous
                        // size are put back even if the draw block throws.
                        try {
                            context.a.a.a().h(clipPath, 1);
                            drawBlock.c(frame);
                        } finally {
                            context.a().c();
                            context.j(previousSize);
                        }
                    } else {
                        layer.d.c(frame);
                    }
                    return;
                }
            default:
                {
                    w1_2 owner = (w1_2) object;
                    n0.h_2 canvas = frame.m().a();
                    kotlin.jvm.functions.Function2 drawBlock = owner.Z;
                    // Nothing is drawn when Z is null.
                    if (drawBlock != null) {
                        drawBlock.i(canvas, frame.m().b);
                    }
                    return;
                }
        }
    }

    // lets checked exceptions pass through without being declared
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // This never returns. The RuntimeException return type lets callers write throw, so the
        // call site needs no return of its own.
        throw (T) thrown;
    }
}
