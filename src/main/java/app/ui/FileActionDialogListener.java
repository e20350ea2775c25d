/*
 * Handles the confirm button of the two dialogs that FinishedVideoActionListener builds for a
 * finished download. With action 0 it launches a deletion job in the downloads view model's scope;
 * with any other value it puts the video's stored path on the clipboard. Each branch dismisses the
 * dialog itself once it has acted.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import app.download.progress.DownloadedVideo;
import app.downloads.DeleteDownloadFileJob;
import app.downloads.DownloadsViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.FinishedFragment;

/**
 * Positive-button handler for the delete and location dialogs. The which argument is never read.
 */
public final class FileActionDialogListener implements DialogInterface.OnClickListener {

    // 0: delete the file, otherwise: copy its path
    public final int action;
    public final FinishedFragment fragment;
    public final DownloadedVideo video;

    /**
     * The argument order differs from the field order. FinishedVideoActionListener passes 0 from
     * its delete dialog and 1 from its location dialog, and any nonzero value would copy the path.
     */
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
                // Both captured objects are checked before any use. A null fragment or video
                // therefore fails here, before a job is launched or the clipboard is touched.
                Intrinsics.checkNotNullParameter(finishedFragment, "this$0");
                Intrinsics.checkNotNullParameter(downloadedVideo, "$video");
                DownloadsViewModel downloadsViewModel = (DownloadsViewModel) finishedFragment.viewModel.getValue();
                // Deletion runs as DeleteDownloadFileJob on kotlinx.coroutines.Dispatchers.getIO(), and the dialog is dismissed
                // right after the job is launched.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(downloadsViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteDownloadFileJob(null, downloadedVideo, downloadsViewModel));
                dialogInterface.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(finishedFragment, "this$0");
                Intrinsics.checkNotNullParameter(downloadedVideo, "$video");
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached, so a click after detach fails before the clipboard lookup and the
                // dialog stays open.
                ClipboardManager clipboardManager = (ClipboardManager) androidx.core.content.ContextCompat.getSystemService(finishedFragment.requireContext(), ClipboardManager.class);
                // The clip carries the label location, and its text is the stored path exactly as
                // saved.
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
