package app.callbacks;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.i_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import od.c1_2;

/**
 * Runs one of several lifecycle reactions, chosen by kind. The target is cast to a different type
 * in each branch, so a kind must always be paired with the target type its branch expects.
 */
public final class LifecycleDispatcher implements u_2 {

    public final int kind;
    public final Object target;

    public LifecycleDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void c(w_2 owner, n_2 event) {
        int i = 1;
        Object obj = this.target;
        // Kinds 1 and 2 come from the typed constructors below; kinds 0, 3 and 4 and the default
        // branch come from the generic one.
        switch (this.kind) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) obj;
                int constant = ComponentActivity.q0;
                // The activity's store is resolved only once. The one handed over through
                // getLastNonConfigurationInstance is preferred, and a new f1_2 is created only
                // when none came back.
                if (componentActivity.b0 == null) {
                    NonConfigHolder nonConfigHolder = (NonConfigHolder) componentActivity.getLastNonConfigurationInstance();
                    if (nonConfigHolder != null) {
                        componentActivity.b0 = nonConfigHolder.viewModelStore;
                    }
                    if (componentActivity.b0 == null) {
                        componentActivity.b0 = new f1_2();
                    }
                }
                // This runs only after b0 is set, so the store is in place before this observer is
                // passed on.
                componentActivity.p.b(this);
                return;
            case 1:
                new HashMap();
                i_2[] observers = (i_2[]) obj;
                if (observers.length <= 0) {
                    if (observers.length <= 0) {
                        i = 0;
                    }
                    if (i == 0) {
                        return;
                    }
                    throw null;
                }
                throw null;
            case 2:
                // The first event delivered here must be ON_CREATE. Any other event throws
                // IllegalStateException before anything is passed on.
                if (event != n_2.ON_CREATE) {
                    i = 0;
                }
                if (i == 0) {
                    throw new IllegalStateException(("Next event must be ON_CREATE, it was " + event).toString());
                }
                // This observer is handed to the owner's lifecycle before the provider's b() is
                // called.
                owner.l().b(this);
                ((u0_2) obj).b();
                return;
            case 3:
                a1.c_2.u(obj);
                throw null;
            case 4:
                // Only ON_CREATE, ON_RESUME, ON_STOP and ON_DESTROY do anything; every other event
                // is ignored.
                switch (event) {
                    case ON_CREATE: {
                        androidx.fragment.app.p_2 fragment = (androidx.fragment.app.p_2) owner;
                        Iterable entries = (Iterable) ((t5.d_2) obj).b().e.getValue();
                        boolean found = false;
                        // An empty Collection skips the walk and leaves found false. An Iterable
                        // that is not a Collection is always walked.
                        if (!(entries instanceof Collection) || !((Collection) entries).isEmpty()) {
                            Iterator it = entries.iterator();
                            while (it.hasNext()) {
                                if (c1_2.c(((r5.l_2) it.next()).c0, fragment.v0)) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        // d0(false, false) is called only when no entry in b().e has a c0 equal to
                        // the fragment's v0.
                        if (!found) {
                            fragment.d0(false, false);
                        }
                        break;
                    }
                    case ON_RESUME: {
                        androidx.fragment.app.a0_2 fragment = (androidx.fragment.app.p_2) owner;
                        Object lastMatch = null;
                        // The last matching entry wins. With duplicate c0 values, the one nearest
                        // the end of f is passed to c.
                        for (Object candidate : (Iterable) ((t5.d_2) obj).b().f.getValue()) {
                            if (c1_2.c(((r5.l_2) candidate).c0, fragment.v0)) {
                                lastMatch = candidate;
                            }
                        }
                        r5.l_2 entry = (r5.l_2) lastMatch;
                        if (entry != null) {
                            ((t5.d_2) obj).b().c(entry);
                        }
                        break;
                    }
                    case ON_STOP: {
                        t5.d_2 navigator = (t5.d_2) obj;
                        androidx.fragment.app.p_2 fragment = (androidx.fragment.app.p_2) owner;
                        // The ON_STOP handling runs only while f0() is not showing.
                        if (!fragment.f0().isShowing()) {
                            List list = (List) navigator.b().e.getValue();
                            // The scan runs backwards from the end, so index is that of the last
                            // match. After previous(), nextIndex() is that element's own position,
                            // for example 2 when the third element matched. The index stays -1
                            // when nothing matches.
                            ListIterator listIterator = list.listIterator(list.size());
                            int index;
                            while (true) {
                                if (!listIterator.hasPrevious()) {
                                    index = -1;
                                    break;
                                }
                                if (c1_2.c(((r5.l_2) listIterator.previous()).c0, fragment.v0)) {
                                    index = listIterator.nextIndex();
                                    break;
                                }
                            }
                            r5.l_2 entry = (r5.l_2) dg.r_2.m1(index, list);
                            if (!c1_2.c(dg.r_2.r1(list), entry)) {
                                fragment.toString();
                            }
                            // navigator.l is reached only with a non-null entry.
                            if (entry != null) {
                                navigator.l(index, entry, false);
                            }
                        }
                        break;
                    }
                    case ON_DESTROY: {
                        androidx.fragment.app.a0_2 fragment = (androidx.fragment.app.p_2) owner;
                        Object lastMatch = null;
                        for (Object candidate : (Iterable) ((t5.d_2) obj).b().f.getValue()) {
                            if (c1_2.c(((r5.l_2) candidate).c0, fragment.v0)) {
                                lastMatch = candidate;
                            }
                        }
                        r5.l_2 entry = (r5.l_2) lastMatch;
                        if (entry != null) {
                            ((t5.d_2) obj).b().c(entry);
                        }
                        // After the entry is handled, ON_DESTROY also passes this observer to the
                        // fragment's L0.
                        fragment.L0.b(this);
                        break;
                    }
                    default:
                        break;
                }
                return;
            // Every kind not listed above, including kind 1, treats the target as t6.e_2.
            default:
                ((t6.e_2) obj).b(false);
                return;
        }
    }

    /**
     * This constructor fixes the kind to 2, the ON_CREATE-only branch.
     */
    public LifecycleDispatcher(u0_2 provider) {
        this.kind = 2;
        this.target = provider;
    }

    /**
     * This constructor fixes the kind to 1.
     */
    public LifecycleDispatcher(i_2[] observers) {
        this.kind = 1;
        this.target = observers;
    }
}
