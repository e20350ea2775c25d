/*
 * Click handler for the buttons in a private video's bottom sheet, with one instance per button
 * and action choosing the branch. Moving a video out starts RenameToMp4Job in the view model's
 * scope. Deleting opens a confirmation whose delete button is DialogClickListener mode 0. The
 * default branch reopens the video's url in HomeActivity and closes this screen. Every branch ends
 * by dismissing the sheet.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.download.progress.DownloadedVideo;
import app.downloads.PrivateVideosViewModel;
import app.downloads.RenameToMp4Job;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.HomeActivity;
import videodownloader.downloadvideo.azdownloader.PrivateVideosActivity;
import videodownloader.downloadvideo.azdownloader.R;

public final class PrivateVideoActionListener implements View.OnClickListener {

    // 0: move out of private, 1: delete, otherwise: open in browser
    public final int action;
    public final DownloadedVideo video;
    public final PrivateVideosActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    /**
     * Fixes action at 2, which no case matches, so this instance always takes the default
     * open-in-browser branch.
     */
    public PrivateVideoActionListener(DownloadedVideo downloadedVideo, PrivateVideosActivity privateVideosActivity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.action = 2;
        this.video = downloadedVideo;
        this.activity = privateVideosActivity;
        this.dialog = bottomSheetDialog;
    }

    /**
     * Action 0 moves the video out of private, 1 asks to delete it, and any other value opens its
     * url.
     */
    public PrivateVideoActionListener(PrivateVideosActivity privateVideosActivity, DownloadedVideo downloadedVideo, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.activity = privateVideosActivity;
        this.video = downloadedVideo;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = this.dialog;
        DownloadedVideo downloadedVideo = this.video;
        PrivateVideosActivity privateVideosActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(privateVideosActivity, "this$0");
                Intrinsics.checkNotNullParameter(downloadedVideo, "$video");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                PrivateVideosViewModel privateVideosViewModel = (PrivateVideosViewModel) privateVideosActivity.viewModel.getValue();
                // The move runs as RenameToMp4Job on kotlinx.coroutines.Dispatchers.getIO(), and the sheet is dismissed right
                // after the job is launched.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(privateVideosViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RenameToMp4Job(null, downloadedVideo, privateVideosViewModel));
                bottomSheetDialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(privateVideosActivity, "this$0");
                Intrinsics.checkNotNullParameter(downloadedVideo, "$video");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(privateVideosActivity);
                builder.setMessage(privateVideosActivity.getString(R.string.delete_confirm_message));
                // The video is removed only from the confirm button; the cancel button is
                // DismissDialogListener mode 4.
                builder.setPositiveButton(R.string.action_delete, new DialogClickListener(privateVideosActivity, 0, downloadedVideo)).setNegativeButton(R.string.action_cancel, new DismissDialogListener(4)).show();
                bottomSheetDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(downloadedVideo, "$video");
                Intrinsics.checkNotNullParameter(privateVideosActivity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Bundle bundle = new Bundle();
                String url = downloadedVideo.url;
                bundle.putString("new_tab_url", url);
                // HomeActivity receives tab_id 0 and the url as new_tab_url.
                Intent intent = new Intent(privateVideosActivity, HomeActivity.class);
                intent.putExtra("tab_id", 0);
                intent.putExtra("new_tab_url", url);
                // If a HomeActivity is already in the task, CLEAR_TOP with SINGLE_TOP clears the
                // activities above it and hands this intent to its onNewIntent, instead of
                // creating a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                privateVideosActivity.startActivity(intent);
                // Finishing the private screen right after startActivity keeps it off the back
                // stack; the sheet is dismissed after the finish call.
                privateVideosActivity.finish();
                bottomSheetDialog.dismiss();
                return;
        }
    }
}
