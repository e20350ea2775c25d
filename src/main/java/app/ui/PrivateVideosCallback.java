/*
 * Acts as a one-argument callback for the private videos screen, choosing its behaviour from a
 * type fixed at construction. Type 0 opens a downloaded video's file in a player when the video
 * has a path. Type 1 shows a bottom sheet with move-to-public, delete and go-to-website actions
 * bound to the video. Any other type takes the video list, switches between the list and the empty
 * view, and hands a non-empty list to the activity's adapter. Unlike the finished-videos screen,
 * there is no MediaStore lookup or share action, and the sheet is shown even for a video with no
 * path.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.download.progress.DownloadedVideo;
import app.binding.FragmentBinding;
import app.ui.list.DownloadsAdapter;

import videodownloader.downloadvideo.azdownloader.PrivateVideosActivity;
import videodownloader.downloadvideo.azdownloader.R;

public final class PrivateVideosCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 opens a video, 1 shows its action sheet, and other values expect a list; a mismatched
     * argument type throws ClassCastException in invoke.
     */
    public final int type;
    public final PrivateVideosActivity activity;

    public PrivateVideosCallback(PrivateVideosActivity privateVideosActivity, int type) {
        super(1);
        this.type = type;
        this.activity = privateVideosActivity;
    }

    /**
     * Only reached from invoke with type 0 or 1. Any type other than 0 falls into the action-sheet
     * branch.
     */
    public final void onVideo(DownloadedVideo downloadedVideo) {
        PrivateVideosActivity privateVideosActivity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(downloadedVideo, "video");
                String path = downloadedVideo.path;
                // A video without a path is ignored silently, with no message shown.
                if (path != null) {
                    VideoLauncher.openVideo(privateVideosActivity, path);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(downloadedVideo, "video");
                privateVideosActivity.getClass();
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(privateVideosActivity);
                View rootView = privateVideosActivity.getLayoutInflater().inflate(R.layout.private_video_action_list, null, false);
                // missingId is updated just before each lookup, so the thrown message names the
                // first absent view.
                int missingId = R.id.actionDelete;
                View deleteAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.actionDelete);
                if (deleteAction != null) {
                    missingId = R.id.actionGoToWebsite;
                    View websiteAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.actionGoToWebsite);
                    if (websiteAction != null) {
                        missingId = R.id.action_move_to_public;
                        View moveToPublicAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.action_move_to_public);
                        if (moveToPublicAction != null) {
                            missingId = R.id.title;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title);
                            if (textView != null) {
                                // The cast assumes the layout's root is a LinearLayout; any other
                                // root throws ClassCastException.
                                LinearLayout linearLayout = (LinearLayout) rootView;
                                textView.setText(downloadedVideo.title);
                                // All three listeners share the activity, the video and this sheet
                                // dialog; the trailing int distinguishes move-to-public (0) from
                                // delete (1), and the website action uses a separate constructor.
                                moveToPublicAction.setOnClickListener(new PrivateVideoActionListener(privateVideosActivity, downloadedVideo, bottomSheetDialog, 0));
                                deleteAction.setOnClickListener(new PrivateVideoActionListener(privateVideosActivity, downloadedVideo, bottomSheetDialog, 1));
                                websiteAction.setOnClickListener(new PrivateVideoActionListener(downloadedVideo, privateVideosActivity, bottomSheetDialog));
                                bottomSheetDialog.setContentView(linearLayout);
                                bottomSheetDialog.show();
                                return;
                            }
                        }
                    }
                }
                // Reached only when a required child view is missing from the inflated layout.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int type = this.type;
        final PrivateVideosActivity privateVideosActivity = this.activity;
        switch (type) {
            case 1:
                onVideo((DownloadedVideo) obj);
                return unit;
            case 0:
                onVideo((DownloadedVideo) obj);
                return unit;
            default:
                List list = (List) obj;
                boolean empty = false;
                // A null list and an empty list both lead to the empty view.
                if (list == null || list.isEmpty()) {
                    empty = true;
                }
                if (empty) {
                    // Every binding read ends in an exception that names the binding if it is not
                    // set.
                    FragmentBinding fragmentBinding = privateVideosActivity.binding;
                    if (fragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The list is hidden before the placeholder is shown, so the two never appear
                    // together after this call.
                    fragmentBinding.videoList.setVisibility(View.GONE);
                    FragmentBinding emptyBinding = privateVideosActivity.binding;
                    if (emptyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    emptyBinding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    FragmentBinding listBinding = privateVideosActivity.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listBinding.videoList.setVisibility(View.VISIBLE);
                    FragmentBinding placeholderBinding = privateVideosActivity.binding;
                    if (placeholderBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    placeholderBinding.emptyView.setVisibility(View.GONE);
                    // The adapter's items field is assigned this same list object, and
                    // notifyDataSetChanged() runs after the assignment.
                    DownloadsAdapter downloadsAdapter = privateVideosActivity.adapter;
                    if (downloadsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Cannot fail here, because the empty branch already handled null.
                    Intrinsics.checkNotNullExpressionValue(list, "videos");
                    downloadsAdapter.items = list;
                    // Rebinds all rows, since no changed range is computed.
                    downloadsAdapter.notifyDataSetChanged();
                }
                return unit;
        }
    }
}
