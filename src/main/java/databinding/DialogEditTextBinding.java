/*
 * Wraps the single-field text dialog layout: inflate builds the FrameLayout root, and the
 * constructor looks up its EditText once.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import videodownloader.downloadvideo.azdownloader.R;

/** View binding of layout/dialog_edit_text.xml (written by hand: no build plugin generates it here). */
public final class DialogEditTextBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final EditText dialogEditText;

    private DialogEditTextBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // This is null if the layout has no dialog_edit_text view.
        this.dialogEditText = rootView.findViewById(R.id.dialog_edit_text);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogEditTextBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored; a root other than a
        // FrameLayout fails the cast.
        return new DialogEditTextBinding((FrameLayout) inflater.inflate(R.layout.dialog_edit_text, null, false));
    }
}
