/*
 * Holds the edit-bookmark dialog's root LinearLayout and its title, URL and folder fields, each
 * looked up once by id when bound.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import videodownloader.downloadvideo.azdownloader.R;

/** View binding of layout/dialog_edit_bookmark.xml (written by hand: no build plugin generates it here). */
public final class DialogEditBookmarkBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final EditText bookmarkTitle;
    public final EditText bookmarkUrl;
    public final AutoCompleteTextView bookmarkFolder;

    private DialogEditBookmarkBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id absent from the layout, and nothing here checks for
        // it.
        this.bookmarkTitle = rootView.findViewById(R.id.bookmark_title);
        this.bookmarkUrl = rootView.findViewById(R.id.bookmark_url);
        this.bookmarkFolder = rootView.findViewById(R.id.bookmark_folder);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogEditBookmarkBinding bind(View view) {
        // The cast throws ClassCastException unless the view is the layout's root LinearLayout.
        return new DialogEditBookmarkBinding((LinearLayout) view);
    }
}
