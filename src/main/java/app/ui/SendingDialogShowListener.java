/*
 * Adjusts the given alert dialog's window each time the dialog is shown, so the soft keyboard
 * starts hidden while the window can still take input-method input.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class SendingDialogShowListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog sendingDialog;

    public SendingDialogShowListener(androidx.appcompat.app.AlertDialog sendingDialog) {
        this.sendingDialog = sendingDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog dialog = this.sendingDialog;
        Intrinsics.checkNotNullParameter(dialog, "$sendingDialog");
        // getWindow can return null, so each window change is guarded separately.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Clearing FLAG_ALT_FOCUSABLE_IM lets an input method connect to views in the dialog;
            // the hidden state set above only governs the keyboard when the window first gains
            // focus.
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }
}
