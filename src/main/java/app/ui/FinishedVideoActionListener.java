/*
 * Click handler for the buttons in a finished video's bottom sheet, with one instance per button
 * told apart by action. Each branch checks the fragment, video and sheet it captured, then starts
 * its work: the PIN flow or a background move, the location dialog, a delete confirmation, or
 * browser navigation. It then dismisses the sheet. The follow-up dialogs hand their buttons to
 * FileActionDialogListener and DismissDialogListener, so copying or deleting happens only when the
 * user confirms there.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.download.progress.DownloadedVideo;
import app.downloads.DownloadsViewModel;
import app.downloads.RenameFileJob;
import app.value.UserPreferences;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.FinishedFragment;
import videodownloader.downloadvideo.azdownloader.PinActivity;
import videodownloader.downloadvideo.azdownloader.R;

public final class FinishedVideoActionListener implements View.OnClickListener {

    // 0: move to private, 1: show location, 2: delete, otherwise: open in browser
    public final int action;
    public final DownloadedVideo video;
    public final FinishedFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    /**
     * Fixes action at 3, which no case matches, so a click always takes the default
     * open-in-browser branch.
     */
    public FinishedVideoActionListener(DownloadedVideo downloadedVideo, FinishedFragment finishedFragment, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.action = 3;
        this.video = downloadedVideo;
        this.fragment = finishedFragment;
        this.dialog = bottomSheetDialog;
    }

    /**
     * Takes the action explicitly. 0, 1 and 2 pick the private, location and delete branches; any
     * other value picks the browser branch.
     */
    public FinishedVideoActionListener(FinishedFragment finishedFragment, DownloadedVideo downloadedVideo, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.fragment = finishedFragment;
        this.video = downloadedVideo;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = this.dialog;
        DownloadedVideo downloadedVideo = this.video;
        FinishedFragment finishedFragment = this.fragment;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(finishedFragment, "this$0");
                Intrinsics.checkNotNullParameter(downloadedVideo, "$video");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                UserPreferences userPreferences = finishedFragment.userPreferences;
                // With userPreferences unset, the click ends with an exception, leaving the sheet
                // open.
                if (userPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userPreferences");
                    throw null;
                }
                // Without a PIN the user is sent to set one up first
                if (userPreferences.getPin().length() == 0) {
                    // The PinActivity intent carries the action move_to_private with the video's
                    // id and url. It goes through the fragment's activityLauncher, so any result
                    // comes back to the fragment.
                    Intent intent = new Intent(finishedFragment.requireContext(), PinActivity.class);
                    intent.setAction("move_to_private");
                    intent.putExtra("video_id", downloadedVideo.id);
                    intent.putExtra("video_url", downloadedVideo.url);
                    finishedFragment.activityLauncher.launch(intent);
                } else {
                    DownloadsViewModel downloadsViewModel = (DownloadsViewModel) finishedFragment.viewModel.getValue();
                    // With a PIN set, the move runs as RenameFileJob on kotlinx.coroutines.Dispatchers.getIO() in the view
                    // model's scope.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(downloadsViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RenameFileJob(null, downloadedVideo, downloadsViewModel));
                }
                // The sheet closes on both PIN paths right after the launch, without waiting for
                // the activity or the job to finish.
                bottomSheetDialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(finishedFragment, "this$0");
                Intrinsics.checkNotNullParameter(downloadedVideo, "$video");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                // The location dialog shows the stored path. Its copy button is
                // FileActionDialogListener mode 1, and its cancel button is DismissDialogListener
                // mode 1.
                androidx.appcompat.app.AlertDialog.Builder locationBuilder = new androidx.appcompat.app.AlertDialog.Builder(finishedFragment.requireContext());
                locationBuilder.setTitle(R.string.download_location);
                locationBuilder.setMessage(downloadedVideo.path);
                locationBuilder.setPositiveButton(R.string.copy_path, new FileActionDialogListener(finishedFragment, downloadedVideo, 1)).setNegativeButton(R.string.action_cancel, new DismissDialogListener(1)).show();
                // Dismissing the sheet after show() leaves the new dialog open on its own.
                bottomSheetDialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(finishedFragment, "this$0");
                Intrinsics.checkNotNullParameter(downloadedVideo, "$video");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                // Nothing is deleted here. Only the confirm dialog's delete button,
                // FileActionDialogListener mode 0, acts on the video; cancel is
                // DismissDialogListener mode 0.
                androidx.appcompat.app.AlertDialog.Builder deleteBuilder = new androidx.appcompat.app.AlertDialog.Builder(finishedFragment.requireContext());
                deleteBuilder.setMessage(finishedFragment.getString(R.string.delete_confirm_message));
                deleteBuilder.setPositiveButton(R.string.action_delete, new FileActionDialogListener(finishedFragment, downloadedVideo, 0)).setNegativeButton(R.string.action_cancel, new DismissDialogListener(0)).show();
                bottomSheetDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(downloadedVideo, "$video");
                Intrinsics.checkNotNullParameter(finishedFragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                // The video's url goes under new_tab_url to the navigation_browser destination.
                Bundle bundle = new Bundle();
                bundle.putString("new_tab_url", downloadedVideo.url);
                View view2 = finishedFragment.getView();
                // When the fragment has no view, for example before its view is created or after
                // it is destroyed, navigation is skipped but the sheet is still dismissed.
                if (view2 != null) {
                    androidx.navigation.Navigation.findNavController(view2).navigate(R.id.navigation_browser, bundle, null);
                }
                bottomSheetDialog.dismiss();
                return;
        }
    }
}
