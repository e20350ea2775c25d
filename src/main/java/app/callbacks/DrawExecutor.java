/*
 * Runs a submitted task right after the activity's decor view next draws. It keeps watching draws
 * until the activity's FullyDrawnReporter reports the full draw, or until ten seconds pass with
 * nothing pending. attachTo must register the draw listener for execute to wait for a draw;
 * otherwise execute posts a TaskRunnable of kind 0 to run the task on the next animation frame.
 * The listener is removed by a later posted run(), not inside onDraw.
 */
package app.callbacks;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;

import java.util.concurrent.Executor;

import androidx.activity.FullyDrawnReporter;

import kotlin.jvm.internal.Intrinsics;

public final class DrawExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final ComponentActivity activity;
    public boolean listening;
    public Runnable pending;
    /**
     * Fixed at construction: ten seconds of uptime, after which a draw with nothing pending ends
     * the watch.
     */
    public final long deadline = SystemClock.uptimeMillis() + 10000;

    public DrawExecutor(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    public final void attachTo(View view) {
        if (!this.listening) {
            this.listening = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // This is a single slot, so a second task submitted before the next draw replaces the
        // first, which then never runs.
        this.pending = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        if (!this.listening) {
            decorView.postOnAnimation(new TaskRunnable(0, this));
        } else if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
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
            FullyDrawnReporter reporter = this.activity.getFullyDrawnReporter();
            boolean reported;
            synchronized (reporter) {
                reported = reporter.isFullyDrawnReported();
            }
            // The listener stays registered after running the task unless isFullyDrawnReported()
            // reads true under its lock.
            if (!reported) {
                return;
            }
        } else if (SystemClock.uptimeMillis() <= this.deadline) {
            return;
        }
        this.listening = false;
        // ViewTreeObserver rejects removing an OnDrawListener inside its own onDraw, so the
        // removal is posted to run after this draw pass.
        this.activity.getWindow().getDecorView().post(this);
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
