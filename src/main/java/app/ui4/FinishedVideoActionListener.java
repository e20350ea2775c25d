package app.ui4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.download.progress.DownloadedVideo;
import app.download3.DownloadsViewModel;
import app.download3.RenameFileJob;
import app.value.UserPreferences;

import k8.d1_2;

import od.c1_2;

import videodownloader.downloadvideo.azdownloader.FinishedFragment;
import videodownloader.downloadvideo.azdownloader.PinActivity;
import videodownloader.downloadvideo.azdownloader.R;

public final class FinishedVideoActionListener implements View.OnClickListener {

    // 0: move to private, 1: show location, 2: delete, otherwise: open in browser
    public final int action;
    public final DownloadedVideo video;
    public final FinishedFragment fragment;
    public final vb.e_2 dialog;

    /**
     * The three-argument form always uses action 3, the open-in-browser branch.
     */
    public FinishedVideoActionListener(DownloadedVideo downloadedVideo, FinishedFragment finishedFragment, vb.e_2 bottomSheetDialog) {
        this.action = 3;
        this.video = downloadedVideo;
        this.fragment = finishedFragment;
        this.dialog = bottomSheetDialog;
    }

    /**
     * Actions 0 to 2 pick the branches listed above, and any other value opens the video in the
     * browser.
     */
    public FinishedVideoActionListener(FinishedFragment finishedFragment, DownloadedVideo downloadedVideo, vb.e_2 bottomSheetDialog, int action) {
        this.action = action;
        this.fragment = finishedFragment;
        this.video = downloadedVideo;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        vb.e_2 bottomSheetDialog = this.dialog;
        DownloadedVideo downloadedVideo = this.video;
        FinishedFragment finishedFragment = this.fragment;
        switch (action) {
            case 0:
                int companion = FinishedFragment.COMPANION;
                c1_2.u(finishedFragment, "this$0");
                c1_2.u(downloadedVideo, "$video");
                c1_2.u(bottomSheetDialog, "$bottomSheetDialog");
                UserPreferences userPreferences = finishedFragment.userPreferences;
                // With userPreferences unset, c1_2.S0 is called and the click ends with an
                // exception, leaving the sheet open.
                if (userPreferences == null) {
                    c1_2.S0("userPreferences");
                    throw null;
                }
                // Without a PIN the user is sent to set one up first
                if (userPreferences.getPin().length() == 0) {
                    Intent intent = new Intent(finishedFragment.W(), (Class<?>) PinActivity.class);
                    // The action string and the video id and url extras go with the PIN setup
                    // request.
                    intent.setAction("move_to_private");
                    intent.putExtra("video_id", downloadedVideo.id);
                    intent.putExtra("video_url", downloadedVideo.url);
                    finishedFragment.activityLauncher.a(intent);
                } else {
                    DownloadsViewModel downloadsViewModel = (DownloadsViewModel) finishedFragment.viewModel.getValue();
                    // With a PIN set, the move runs as RenameFileJob on yg.e0_2.b in the view
                    // model's scope.
                    u8.n_2.N(d1_2.d(downloadsViewModel), yg.e0_2.b, 0, new RenameFileJob(null, downloadedVideo, downloadsViewModel), 2);
                }
                // The sheet closes on both the PIN setup path and the move path.
                bottomSheetDialog.dismiss();
                return;
            case 1:
                int companion2 = FinishedFragment.COMPANION;
                c1_2.u(finishedFragment, "this$0");
                c1_2.u(downloadedVideo, "$video");
                c1_2.u(bottomSheetDialog, "$bottomSheetDialog");
                androidx.appcompat.app.i_2 locationBuilder = new androidx.appcompat.app.i_2(finishedFragment.W());
                locationBuilder.b(R.string.download_location);
                // The dialog message is the stored path exactly as saved.
                locationBuilder.a.g = downloadedVideo.path;
                // Copy path goes through FileActionDialogListener with 1, its copy branch.
                locationBuilder.setPositiveButton(R.string.copy_path, new FileActionDialogListener(finishedFragment, downloadedVideo, 1)).setNegativeButton(R.string.action_cancel, new DismissDialogListener(1)).c();
                bottomSheetDialog.dismiss();
                return;
            case 2:
                int companion3 = FinishedFragment.COMPANION;
                c1_2.u(finishedFragment, "this$0");
                c1_2.u(downloadedVideo, "$video");
                c1_2.u(bottomSheetDialog, "$bottomSheetDialog");
                androidx.appcompat.app.i_2 deleteBuilder = new androidx.appcompat.app.i_2(finishedFragment.W());
                deleteBuilder.a.g = finishedFragment.t(R.string.delete_confirm_message);
                // Nothing is deleted until the user confirms, which calls FileActionDialogListener
                // with 0.
                deleteBuilder.setPositiveButton(R.string.action_delete, new FileActionDialogListener(finishedFragment, downloadedVideo, 0)).setNegativeButton(R.string.action_cancel, new DismissDialogListener(0)).c();
                bottomSheetDialog.dismiss();
                return;
            default:
                int companion4 = FinishedFragment.COMPANION;
                c1_2.u(downloadedVideo, "$video");
                c1_2.u(finishedFragment, "this$0");
                c1_2.u(bottomSheetDialog, "$bottomSheetDialog");
                Bundle bundle = new Bundle();
                // The url is handed to the browser destination under new_tab_url.
                bundle.putString("new_tab_url", downloadedVideo.url);
                View view2 = finishedFragment.C0;
                // With no view, navigation is skipped, but the sheet still closes.
                if (view2 != null) {
                    ld.g_2.h(view2).l(R.id.navigation_browser, bundle, null);
                }
                bottomSheetDialog.dismiss();
                return;
        }
    }
}
