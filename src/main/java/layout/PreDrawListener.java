/*
 * Does one of four jobs just before a view tree draws, fixed by type at construction. Each job
 * reaches non-public members of its target by name through HiddenMembers get, set and call. Case 0
 * has a CoordinatorLayout run onChildViewsChanged(0). Case 1 ends a pending view transition. Case
 * 2 delivers a measured size to waiting callbacks and then unregisters. The default case resyncs a
 * stored rotation with its view.
 */
package layout;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.request.target.SizeReadyCallback;


import java.lang.ref.WeakReference;
import java.util.ArrayList;

// The four targets are package-private in the served libraries (CoordinatorLayout.onChildViewsChanged,
// androidx.transition GhostViewPort, Glide ViewTarget.SizeDeterminer, Material FloatingActionButtonImpl):
// their members are reached by name through HiddenMembers.
import static app.util.HiddenMembers.*;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    public final int type;

    /**
     * target must match type: a CoordinatorLayout for 0, a ViewGroup for 1, a WeakReference for 2.
     * Any other type needs an object with view and rotation members; a mismatch fails with
     * ClassCastException in onPreDraw.
     */
    public PreDrawListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        boolean sizeReady = true;
        // type picks the target: 0 CoordinatorLayout, 1 GhostViewPort, 2 a weakly held
        // ViewTarget.SizeDeterminer, any other a FloatingActionButtonImpl.
        switch (type) {
            case 0:
                call((CoordinatorLayout) this.target, "onChildViewsChanged", 0);
                break;
            case 1:
                ViewGroup animatedView = (ViewGroup) this.target;
                // The ghost view is invalidated on every pre-draw, even when no transition is
                // pending.
                animatedView.postInvalidateOnAnimation();
                ViewGroup viewGroup = get(animatedView, "mStartParent");
                if (viewGroup != null) {
                    View view = get(animatedView, "mStartView");
                    if (view != null) {
                        // endViewTransition lets the start parent release the view it kept for the
                        // transition. Clearing both fields afterwards makes this happen once per
                        // transition.
                        viewGroup.endViewTransition(view);
                        viewGroup.postInvalidateOnAnimation();
                        set(animatedView, "mStartParent", null);
                        set(animatedView, "mStartView", null);
                    }
                }
                break;
            case 2:
                Log.isLoggable("ViewTarget", Log.VERBOSE);
                // Once the holder has been collected, this case does nothing on later pre-draws.
                Object viewTargetHolder = ((WeakReference) this.target).get();
                if (viewTargetHolder != null) {
                    ArrayList callbacks = get(viewTargetHolder, "cbs");
                    // With no waiting callbacks, the sizes are not even read.
                    if (!callbacks.isEmpty()) {
                        int width = call(viewTargetHolder, "getTargetWidth");
                        int height = call(viewTargetHolder, "getTargetHeight");
                        // Both sizes must be positive or the "original size" marker.
                        if (width <= 0) {
                            if (width != Integer.MIN_VALUE) {
                                sizeReady = false;
                            }
                        }
                        if (height <= 0) {
                            if (height != Integer.MIN_VALUE) {
                                sizeReady = false;
                            }
                        }
                        // Example: width 300, height 0 leaves sizeReady false, nothing is delivered, and
                        // the next pre-draw tries again.
                        if (sizeReady) {
                            // Iterating over a copy keeps the loop intact if a callback changes
                            // cbs inside onSizeReady.
                            for (SizeReadyCallback callback : new ArrayList<SizeReadyCallback>(callbacks)) {
                                callback.onSizeReady(width, height);
                            }
                            // After delivery, the holder's layoutListener is removed from the
                            // view's observer, then the field and the callback list are cleared.
                            // The isAlive check is needed because a dead observer throws
                            // IllegalStateException on removal.
                            ViewTreeObserver viewTreeObserver = ((View) get(viewTargetHolder, "view")).getViewTreeObserver();
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(get(viewTargetHolder, "layoutListener"));
                            }
                            set(viewTargetHolder, "layoutListener", null);
                            callbacks.clear();
                        }
                    }
                }
                break;
            default:
                Object rotationTracker = this.target;
                float rotation = ((View) get(rotationTracker, "view")).getRotation();
                // Exact float comparison: for example, a stored 0 with the view now at 90 stores
                // 90 and calls updateFromViewRotation, while the next pre-draw at 90 does nothing.
                if ((float) get(rotationTracker, "rotation") != rotation) {
                    set(rotationTracker, "rotation", rotation);
                    call(rotationTracker, "updateFromViewRotation");
                }
                break;
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }

    /**
     * Builds a case 2 listener and wraps the holder in a WeakReference, so a registered listener
     * does not keep the holder alive once nothing else refers to it.
     */
    public PreDrawListener(Object viewTargetHolder) {
        this.type = 2;
        this.target = new WeakReference<>(viewTargetHolder);
    }
}
