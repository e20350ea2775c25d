/*
 * Dispatches actions for the in-progress downloads screen. invoke casts its argument according to
 * type. Types 0 to 3 treat it as one InProgressVideo and forward it to onVideo, which switches on
 * the same type again: confirm delete, pause, start, or open the source URL. Any other type treats
 * the argument as the current list, toggles the list and empty views, and submits the list to the
 * fragment's ListAdapter. Pause and start jobs run in the view model's scope on the IO dispatcher,
 * so they end when that view model is cleared. The fragment's binding and adapter must be set
 * before a list arrives.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import app.binding.FragmentBinding;
import app.download.progress.InProgressVideo;
import app.downloads.DownloadsViewModel;
import app.downloads.PauseDownloadJob;
import app.downloads.StartDownloadJob;

import videodownloader.downloadvideo.azdownloader.ProgressFragment;
import videodownloader.downloadvideo.azdownloader.R;

/**
 * Types 0 to 3 act on a single download. Any other type receives the whole list.
 */
public final class ProgressVideosCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * One instance serves exactly one action, because the same value steers both invoke and
     * onVideo.
     */
    public final int type;
    public final ProgressFragment fragment;

    /**
     * super(1) declares an arity of one for Kotlin's Lambda base.
     */
    public ProgressVideosCallback(ProgressFragment progressFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = progressFragment;
    }

    public final void onVideo(final InProgressVideo inProgressVideo) {
        ProgressFragment progressFragment = this.fragment;
        switch (this.type) {
            // Type 0 only asks for confirmation. The removal happens in DialogClickListener type
            // 1, and cancel uses DismissDialogListener type 5.
            case 0:
                Intrinsics.checkNotNullParameter(inProgressVideo, "video");
                // requireContext throws IllegalStateException when the fragment is detached, so
                // confirmation can only be asked while it is attached.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(progressFragment.requireContext());
                String message = progressFragment.getString(R.string.delete_confirm_message);
                builder.setMessage(message);
                // The dialog has a message but no title. The video travels to the delete handler
                // as its data argument.
                builder.setPositiveButton(R.string.action_delete, new DialogClickListener(progressFragment, 1, inProgressVideo)).setNegativeButton(R.string.action_cancel, new DismissDialogListener(5)).show();
                return;
            // Pause and start (type 2) both read the fragment's context before handing the job
            // off.
            case 1:
                Intrinsics.checkNotNullParameter(inProgressVideo, "video");
                DownloadsViewModel viewModel = progressFragment.getViewModel();
                Context context = progressFragment.requireContext();
                // The fragment's context is captured at click time and handed to the job along
                // with the video and the view model.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PauseDownloadJob(context, null, inProgressVideo, viewModel));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(inProgressVideo, "video");
                DownloadsViewModel downloadsViewModel = progressFragment.getViewModel();
                Context appContext = progressFragment.requireContext();
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(downloadsViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StartDownloadJob(appContext, null, inProgressVideo, downloadsViewModel));
                return;
            // Only type 3 gets here through invoke. It opens the download's source URL in the browser
            // destination under the "new_tab_url" key, and does nothing if the fragment has no
            // view.
            default:
                Intrinsics.checkNotNullParameter(inProgressVideo, "video");
                progressFragment.getClass();
                Bundle bundle = new Bundle();
                // Bundle accepts a null value, so a download without a URL still navigates with a
                // null entry.
                bundle.putString("new_tab_url", inProgressVideo.videoUrl);
                View view = progressFragment.getView();
                if (view != null) {
                    // Null NavOptions means the navigation uses the defaults declared for the
                    // browser destination in the graph.
                    androidx.navigation.Navigation.findNavController(view).navigate(R.id.navigation_browser, bundle, null);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int type = this.type;
        final ProgressFragment progressFragment = this.fragment;
        switch (type) {
            // Each single-video type casts to InProgressVideo, so passing a list with types 0 to 3
            // throws ClassCastException.
            case 1:
                onVideo((InProgressVideo) obj);
                return unit;
            case 2:
                onVideo((InProgressVideo) obj);
                return unit;
            case 0:
                onVideo((InProgressVideo) obj);
                return unit;
            case 3:
                onVideo((InProgressVideo) obj);
                return unit;
            // Null and empty lists both show the empty view. Unlike the finished and private
            // screens, the list is handed to the adapter through submitList instead of being
            // assigned to a field.
            default:
                List list = (List) obj;
                boolean empty = false;
                if (list == null || list.isEmpty()) {
                    empty = true;
                }
                if (empty) {
                    FragmentBinding fragmentBinding = progressFragment.binding;
                    // Every binding read repeats this check, so an unbound fragment throws before
                    // any visibility change.
                    if (fragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBinding.videoList.setVisibility(View.GONE);
                    FragmentBinding emptyBinding = progressFragment.binding;
                    if (emptyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    emptyBinding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    FragmentBinding listBinding = progressFragment.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listBinding.videoList.setVisibility(View.VISIBLE);
                    FragmentBinding placeholderBinding = progressFragment.binding;
                    if (placeholderBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    placeholderBinding.emptyView.setVisibility(View.GONE);
                    // The adapter is read only after both visibility changes, so a missing adapter
                    // throws with the list view already shown.
                    androidx.recyclerview.widget.ListAdapter listAdapter = progressFragment.adapter;
                    if (listAdapter != null) {
                        // submitList diffs the new list against the previous one off the main
                        // thread. It ignores the same list instance passed again, so changes only
                        // appear when a new list object is submitted.
                        listAdapter.submitList(list);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Reached only on the empty path, which leaves the adapter's current contents
                // untouched.
                return unit;
        }
    }
}
