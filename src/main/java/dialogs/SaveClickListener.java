/*
 * Button listener for the bookmark edit dialog. On each click it reads the title, URL and folder
 * fields of the DialogEditBookmarkBinding and passes them as three strings to the save callback.
 * The callback is the BookmarkActionAdapter given to the constructor, held as a Function3, so that
 * adapter must be a Function3. Every type value reads and passes the fields in the same way.
 */
package dialogs;

import android.content.DialogInterface;

import app.ui.BookmarkActionAdapter;

import app.databinding.DialogEditBookmarkBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

public final class SaveClickListener implements DialogInterface.OnClickListener {
    public final Function3 onSave;
    public final DialogEditBookmarkBinding binding;
    public final int type;

    public SaveClickListener(BookmarkActionAdapter bookmarkActionAdapter, DialogEditBookmarkBinding dialogEditBinding, int type) {
        this.type = type;
        this.onSave = bookmarkActionAdapter;
        this.binding = dialogEditBinding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.onSave, "$onSave");
                Intrinsics.checkNotNullParameter(this.binding, "$binding");
                // Fields are read at click time, so edits made while the dialog was open are
                // included.
                this.onSave.invoke(this.binding.bookmarkTitle.getText().toString(), this.binding.bookmarkUrl.getText().toString(),
                        this.binding.bookmarkFolder.getText().toString());
                return;
            default:
                Intrinsics.checkNotNullParameter(this.onSave, "$onSave");
                Intrinsics.checkNotNullParameter(this.binding, "$binding");
                this.onSave.invoke(this.binding.bookmarkTitle.getText().toString(), this.binding.bookmarkUrl.getText().toString(),
                        this.binding.bookmarkFolder.getText().toString());
                return;
        }
    }
}
