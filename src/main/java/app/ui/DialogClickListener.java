/*
 * Routes a dialog button click to one of three actions chosen by an int type fixed at
 * construction. The target and data objects are cast according to that type. Type 0 launches a
 * DeleteFileJob for a downloaded video on the IO dispatcher, in the private videos view model's
 * scope. Type 1 launches a RemoveDownloadJob for an in-progress video in the progress fragment's
 * view model scope. Both of those branches then dismiss the dialog. Any other type passes the edit
 * text's current text to a one-argument callback and does not dismiss the dialog here.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import app.download.progress.InProgressVideo;
import app.download.progress.DownloadedVideo;
import app.downloads.DeleteFileJob;
import app.downloads.DownloadsViewModel;
import app.downloads.PrivateVideosViewModel;
import app.downloads.RemoveDownloadJob;

import videodownloader.downloadvideo.azdownloader.PrivateVideosActivity;
import videodownloader.downloadvideo.azdownloader.ProgressFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; target and data must hold the types that branch casts them
     * to, or the click throws ClassCastException.
     */
    public final int type;
    public final Object target;
    public final Object data;

    public DialogClickListener(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context;
        int type = this.type;
        Object data = this.data;
        Object target = this.target;
        // The which argument is ignored, so the same action runs whichever button carries this
        // listener.
        switch (type) {
            case 0:
                PrivateVideosActivity privateVideosActivity = (PrivateVideosActivity) target;
                DownloadedVideo downloadedVideo = (DownloadedVideo) data;
                Intrinsics.checkNotNullParameter(privateVideosActivity, "this$0");
                Intrinsics.checkNotNullParameter(downloadedVideo, "$video");
                PrivateVideosViewModel privateVideosViewModel = (PrivateVideosViewModel) privateVideosActivity.viewModel.getValue();
                // The job runs asynchronously, so the dialog is dismissed at once without waiting
                // for the deletion to finish.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(privateVideosViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteFileJob(null, downloadedVideo, privateVideosViewModel));
                dialogInterface.dismiss();
                return;
            case 1:
                ProgressFragment progressFragment = (ProgressFragment) target;
                InProgressVideo inProgressVideo = (InProgressVideo) data;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                Intrinsics.checkNotNullParameter(inProgressVideo, "$video");
                DownloadsViewModel viewModel = progressFragment.getViewModel();
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the button is clicked.
                context = progressFragment.requireContext();
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveDownloadJob(context, null, inProgressVideo, viewModel));
                dialogInterface.dismiss();
                return;
            // Every type other than 0 and 1 lands here, so a wrong type value reaches these casts
            // with the wrong objects.
            default:
                Function1 textInputListener = (Function1) target;
                EditText editText = (EditText) data;
                Intrinsics.checkNotNullParameter(textInputListener, "$textInputListener");
                // The text is read at click time, so the callback gets whatever the field holds
                // when the button is pressed.
                textInputListener.invoke(editText.getText().toString());
                return;
        }
    }
}
