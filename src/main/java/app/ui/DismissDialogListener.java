package app.ui;

import android.content.DialogInterface;

import videodownloader.downloadvideo.azdownloader.FinishedFragment;
import videodownloader.downloadvideo.azdownloader.HomeActivity;
import videodownloader.downloadvideo.azdownloader.PrivateVideosActivity;
import videodownloader.downloadvideo.azdownloader.ProgressFragment;

/**
 * Negative-button handler for several dialogs. Types 0 to 5 all just dismiss and differ only in
 * which screen's static field they read.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int type;

    public DismissDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        switch (type) {
            case 0:
                int flag = FinishedFragment.INITIAL_VALUE;
                dialogInterface.dismiss();
                return;
            case 1:
                int finishedFlag = FinishedFragment.INITIAL_VALUE;
                dialogInterface.dismiss();
                return;
            case 2:
                int homeTab = HomeActivity.DEFAULT_TAB;
                dialogInterface.dismiss();
                return;
            case 3:
                int defaultTab = HomeActivity.DEFAULT_TAB;
                dialogInterface.dismiss();
                return;
            case 4:
                int privateFlag = PrivateVideosActivity.defaultFlag;
                dialogInterface.dismiss();
                return;
            case 5:
                int progressFlag = ProgressFragment.defaultFlag;
                dialogInterface.dismiss();
                return;
            // Any type outside 0 to 5 leaves the dialog open.
            default:
                return;
        }
    }
}
