/*
 * Closes the clicked dialog when built with a type from 0 to 5. Any other type turns the click
 * into a no-op and leaves the dialog open.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Negative-button handler for several dialogs. Types 0 to 5 all just dismiss and differ only in
 * which screen's dialog they serve.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Only the range matters: values 0 to 5 dismiss, while negatives and values of 6 or above are
     * ignored.
     */
    public final int type;

    public DismissDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        switch (type) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            // A type outside 0 to 5, for example 6 or -1, ends here without dismissing.
            default:
                return;
        }
    }
}
