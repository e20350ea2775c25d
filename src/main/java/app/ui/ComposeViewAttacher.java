package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AbstractComposeView;

import java.util.Collection;

import videodownloader.downloadvideo.azdownloader.R;

public abstract class ComposeViewAttacher {
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    /**
     * Reuses a GlobalLayoutListener at child 0, or adds a new one. The wrapper is cached in a view
     * tag, so repeated calls only swap the content.
     */
    public static final CompositionWrapper attachComposition(AbstractComposeView abstractComposeView, w.v parent, d0.c_2 content) {
        // The snapshot change observer is installed only once per process.
        boolean compareAndSet = SnapshotObserverState.started.compareAndSet(false, true);
        // Under concurrent calls, only the caller that flips the flag from false to true runs this
        // setup.
        if (compareAndSet) {
            ah.c_2 channel = sf.c_2.a(1, null, 6);
            u8.n_2.N(sf.c_2.b((gg.h_2) UiDispatchers.mainContext.getValue()), null, 0, new SnapshotChangeJob(channel, null), 3);
            u.h0_2 observer = new u.h0_2(13, channel);
            // The observer list is replaced with a new collection while holding the lock, rather
            // than changed in place.
            synchronized (f0.p_2.b) {
                f0.p_2.h = dg.r_2.v1(observer, (Collection) f0.p_2.h);
            }
            f0.p_2.a();
        }
        GlobalLayoutListener globalLayoutListener = null;
        if (abstractComposeView.getChildCount() > 0) {
            View childAt = abstractComposeView.getChildAt(0);
            // If child 0 is some other view, a new listener is added beside it and that child is
            // left in place.
            if (childAt instanceof GlobalLayoutListener) {
                globalLayoutListener = (GlobalLayoutListener) childAt;
            }
        } else {
            abstractComposeView.removeAllViews();
        }
        if (globalLayoutListener == null) {
            globalLayoutListener = new GlobalLayoutListener(abstractComposeView.getContext(), ((w.j2_2) parent).t);
            abstractComposeView.addView(globalLayoutListener.getView(), WRAP_CONTENT_PARAMS);
        }
        a1.v1_2 applier = new a1.v1_2(globalLayoutListener.getRoot());
        Object obj = w.z_2.a;
        // A new composition is built on every call, but it is kept only when the view has no
        // cached wrapper yet.
        w.y_2 composition = new w.y_2(parent, applier);
        Object tag = globalLayoutListener.getView().getTag(R.id.wrapped_composition_tag);
        CompositionWrapper wrapper = tag instanceof CompositionWrapper ? (CompositionWrapper) tag : null;
        if (wrapper == null) {
            wrapper = new CompositionWrapper(globalLayoutListener, composition);
            globalLayoutListener.getView().setTag(R.id.wrapped_composition_tag, wrapper);
        }
        wrapper.setContent(content);
        gg.h_2 coroutineContext = globalLayoutListener.getCoroutineContext();
        w.j2_2 recomposer = (w.j2_2) parent;
        // The context is replaced only when it differs from the recomposer's, so an equal context
        // is left untouched.
        if (!od.c1_2.c(coroutineContext, recomposer.t)) {
            globalLayoutListener.setCoroutineContext(recomposer.t);
        }
        return wrapper;
    }
}
