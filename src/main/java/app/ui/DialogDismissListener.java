package app.ui;

import android.view.View;

import app.browser.BrowserFragment;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.HomeActivity;

/**
 * Dismisses the captured dialog on click. Each action value differs only in which screen it is
 * tied to, and every branch ends by dismissing.
 */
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
        // Any action other than 0 or 1 takes the default branch, which also just dismisses.
        switch (action) {
            case 0:
                int companion = HomeActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                int companion2 = BrowserFragment.defaultFlag;
                dialog.dismiss();
                return;
            default:
                int companion3 = BrowserFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}
