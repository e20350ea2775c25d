package layout;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.request.target.SizeReadyCallback;

import target.SizeCallback;
import target.ViewTargetHolder;

import transform.RotationTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import widget.AnimatedView;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    public final int type;

    public PreDrawListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Always returns true, so the current frame is never cancelled.
     */
    @Override
    public final boolean onPreDraw() {
        boolean z = true;
        // type picks the target: 0 CoordinatorLayout, 1 AnimatedView, 2 a weakly held
        // ViewTargetHolder, any other a RotationTracker.
        switch (type) {
            case 0:
                ((CoordinatorLayout) this.target).onChildViewsChanged(0);
                break;
            case 1:
                AnimatedView animatedView = (AnimatedView) this.target;
                animatedView.postInvalidateOnAnimation();
                ViewGroup viewGroup = animatedView.transitionContainer;
                // The view transition ends once; both fields are cleared so later frames skip
                // this.
                if (viewGroup != null) {
                    View view = animatedView.transitioningView;
                    if (view != null) {
                        viewGroup.endViewTransition(view);
                        animatedView.transitionContainer.postInvalidateOnAnimation();
                        animatedView.transitionContainer = null;
                        animatedView.transitioningView = null;
                    }
                }
                break;
            case 2:
                Log.isLoggable("ViewTarget", 2);
                // The holder is held weakly; once it is collected this does nothing.
                ViewTargetHolder viewTargetHolder = (ViewTargetHolder) ((WeakReference) this.target).get();
                if (viewTargetHolder != null) {
                    ArrayList arrayList = viewTargetHolder.callbacks;
                    if (!arrayList.isEmpty()) {
                        int c = viewTargetHolder.getTargetWidth();
                        int b = viewTargetHolder.getTargetHeight();
                        // Both sizes must be positive or the "original size" marker.
                        if (c <= 0) {
                            if (c != Integer.MIN_VALUE) {
                                z = false;
                            }
                        }
                        if (b <= 0) {
                            if (b != Integer.MIN_VALUE) {
                                z = false;
                            }
                        }
                        // Example: width 300, height 0 leaves z false, nothing is delivered, and
                        // the next pre-draw tries again.
                        if (z) {
                            // Iterating over a copy lets callbacks change the list while it is
                            // being notified.
                            for (SizeCallback callback : new ArrayList<SizeCallback>(arrayList)) {
                                ((SizeReadyCallback) callback).onSizeReady(c, b);
                            }
                            ViewTreeObserver viewTreeObserver = viewTargetHolder.view.getViewTreeObserver();
                            // Removing a listener from an observer that is no longer alive throws,
                            // so that is checked first.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(viewTargetHolder.layoutListener);
                            }
                            // Clearing the listener and callbacks means each registration receives
                            // its size only once.
                            viewTargetHolder.layoutListener = null;
                            arrayList.clear();
                        }
                    }
                }
                break;
            default:
                RotationTracker rotationTracker = (RotationTracker) this.target;
                float rotation = rotationTracker.view.getRotation();
                // Notifies only when the rotation really changed since the last frame.
                if (rotationTracker.rotation != rotation) {
                    rotationTracker.rotation = rotation;
                    rotationTracker.onRotationChanged();
                }
                break;
        }
        return true;
    }

    /**
     * Holds the holder weakly so this listener does not keep it alive.
     */
    public PreDrawListener(ViewTargetHolder viewTargetHolder) {
        this.type = 2;
        this.target = new WeakReference<>(viewTargetHolder);
    }
}
