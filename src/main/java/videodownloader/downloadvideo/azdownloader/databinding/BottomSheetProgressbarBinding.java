/*
 * Wraps the inflated bottom_sheet_progressbar layout, whose root must be a FrameLayout, and hands
 * it out through getRoot.
 */
package videodownloader.downloadvideo.azdownloader.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import videodownloader.downloadvideo.azdownloader.R;

/** View binding of layout/bottom_sheet_progressbar.xml (written by hand: no build plugin generates it here). */
public final class BottomSheetProgressbarBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    private BottomSheetProgressbarBinding(FrameLayout root) {
        rootView = root;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BottomSheetProgressbarBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the root itself, such as
        // in a sheet; a root of another type throws ClassCastException.
        return new BottomSheetProgressbarBinding((FrameLayout) inflater.inflate(R.layout.bottom_sheet_progressbar, null, false));
    }
}
