/*
 * Wraps the bottom sheet warning layout: inflate builds the root, and the constructor finds the
 * close button in it once.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import videodownloader.downloadvideo.azdownloader.R;

/** View binding of layout/bottom_sheet_youtube_warning.xml (written by hand: no build plugin generates it here). */
public final class BottomSheetYoutubeWarningBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final Button closeBtn;

    private BottomSheetYoutubeWarningBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // This is null if the layout has no view with this id.
        this.closeBtn = rootView.findViewById(R.id.close_btn);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetYoutubeWarningBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored; a root other than a
        // LinearLayout fails the cast.
        return new BottomSheetYoutubeWarningBinding(
                (LinearLayout) inflater.inflate(R.layout.bottom_sheet_youtube_warning, null, false));
    }
}
