/*
 * Resets the fragment's resumed flag to false the first time its window gains focus while the flag
 * is set.
 */
package app.ui;

import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final BaseThemedFragment fragment;

    public WindowFocusListener(BaseThemedFragment baseThemedFragment) {
        this.fragment = baseThemedFragment;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        BaseThemedFragment baseThemedFragment = this.fragment;
        Intrinsics.checkNotNullParameter(baseThemedFragment, "this$0");
        // If hasFocus is false, or the flag is already false, nothing changes.
        if (hasFocus && baseThemedFragment.resumed) {
            baseThemedFragment.resumed = false;
        }
    }
}
