package app.callbacks;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;

import java.util.concurrent.Executor;

import app.callbacks.s_2;

import od.c1_2;

/**
 * An executor that runs the submitted task around the next frame of the activity's decor view,
 * then unregisters itself from draw callbacks.
 */
public final class DrawExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final ComponentActivity activity;
    public boolean listening;
    public Runnable pending;
    /**
     * The deadline is 10000 ms of uptime after construction. Past it, a draw with no pending task
     * ends the listening.
     */
    public final long deadline = SystemClock.uptimeMillis() + 10000;

    public DrawExecutor(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    public final void attachTo(View view) {
        // The flag guards against adding the listener more than once.
        if (!this.listening) {
            this.listening = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        c1_2.u(runnable, "runnable");
        // Only one task is held. A second execute before the next draw replaces the first, and the
        // first never runs.
        this.pending = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        c1_2.t(decorView, "window.decorView");
        // When not listening, the task runs on the next animation frame through TaskRunnable kind
        // 0. Otherwise a redraw is forced: invalidate on the main thread, postInvalidate from any
        // other thread.
        if (!this.listening) {
            decorView.postOnAnimation(new TaskRunnable(0, this));
        } else if (c1_2.c(Looper.myLooper(), Looper.getMainLooper())) {
            decorView.invalidate();
        } else {
            decorView.postInvalidate();
        }
    }

    @Override
    public final void onDraw() {
        Runnable runnable = this.pending;
        if (runnable != null) {
            runnable.run();
            this.pending = null;
            s_2 reporter = (s_2) this.activity.d0.getValue();
            boolean z;
            synchronized (reporter.a) {
                z = reporter.b;
            }
            // The listener stays registered after running the task unless reporter.b reads true
            // under its lock.
            if (!z) {
                return;
            }
        } else if (SystemClock.uptimeMillis() <= this.deadline) {
            return;
        }
        this.listening = false;
        // Removal is posted to run() instead of happening here, because the platform forbids
        // removing an OnDrawListener from inside onDraw.
        this.activity.getWindow().getDecorView().post(this);
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
