/*
 * Click handler that closes the AlertDialog it holds. The action only picks a switch branch, and
 * every branch ends in a call to dismiss(), so each value gives the same visible result.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {

    // Selects which screen's dialog this listener serves
    public final int action;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogDismissListener(androidx.appcompat.app.AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        // Cases 0 and default check that the dialog is non-null before dismissing it; case 1 calls
        // dismiss directly without that check.
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}
