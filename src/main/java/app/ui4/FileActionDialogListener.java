package app.ui4;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import app.download.progress.DownloadedVideo;
import app.download3.DeleteDownloadFileJob;
import app.download3.DownloadsViewModel;

import k8.d1_2;

import od.c1_2;

import videodownloader.downloadvideo.azdownloader.FinishedFragment;

/**
 * Positive-button handler for the delete and location dialogs. The which argument is never read.
 */
public final class FileActionDialogListener implements DialogInterface.OnClickListener {

    // 0: delete the file, otherwise: copy its path
    public final int action;
    public final FinishedFragment fragment;
    public final DownloadedVideo video;

    public FileActionDialogListener(FinishedFragment finishedFragment, DownloadedVideo downloadedVideo, int action) {
        this.action = action;
        this.fragment = finishedFragment;
        this.video = downloadedVideo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        DownloadedVideo downloadedVideo = this.video;
        FinishedFragment finishedFragment = this.fragment;
        switch (action) {
            case 0:
                int companion = FinishedFragment.COMPANION;
                c1_2.u(finishedFragment, "this$0");
                c1_2.u(downloadedVideo, "$video");
                DownloadsViewModel downloadsViewModel = (DownloadsViewModel) finishedFragment.viewModel.getValue();
                // Deletion runs as DeleteDownloadFileJob on yg.e0_2.b, and the dialog is dismissed
                // right after the job is launched.
                u8.n_2.N(d1_2.d(downloadsViewModel), yg.e0_2.b, 0, new DeleteDownloadFileJob(null, downloadedVideo, downloadsViewModel), 2);
                dialogInterface.dismiss();
                return;
            default:
                int companion2 = FinishedFragment.COMPANION;
                c1_2.u(finishedFragment, "this$0");
                c1_2.u(downloadedVideo, "$video");
                ClipboardManager clipboardManager = (ClipboardManager) g2.b_2.b(finishedFragment.W(), ClipboardManager.class);
                ClipData newPlainText = ClipData.newPlainText("location", downloadedVideo.path);
                // If no ClipboardManager is returned, nothing is copied, but the dialog still
                // closes.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
