/*
 * Serves as a one-argument callback for the finished downloads fragment, with its behaviour picked
 * by a type fixed at construction. Types 0 and 1 take a downloaded video. Type 0 opens the video's
 * file in a player. Type 1 looks up the file's MediaStore content uri and shows a bottom sheet of
 * actions (move to private, share, show location, delete, go to website) bound to that video. Any
 * other type takes a list of videos and toggles the fragment's list and empty view, handing a
 * non-empty list to the fragment's adapter; invoke returns Unit in every case.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.binding.FragmentBinding;
import app.download.progress.DownloadedVideo;
import app.ui.list.DownloadsAdapter;

import videodownloader.downloadvideo.azdownloader.FinishedFragment;
import videodownloader.downloadvideo.azdownloader.R;

public final class FinishedVideosCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 opens a video, 1 shows its action sheet, and any other value treats the argument as a list
     * of videos; the argument's runtime type must match or invoke throws ClassCastException.
     */
    public final int type;
    public final FinishedFragment fragment;

    public FinishedVideosCallback(FinishedFragment finishedFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = finishedFragment;
    }

    /**
     * Called from invoke for types 0 and 1 only; it returns silently when the fragment is detached
     * (type 0) or when the video has no path (both types).
     */
    public final void onVideo(DownloadedVideo downloadedVideo) {
        Context context;
        FinishedFragment finishedFragment = this.fragment;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(downloadedVideo, "video");
                // getContext is used rather than requireContext, so a detached fragment makes the
                // tap a no-op instead of throwing.
                context = finishedFragment.getContext();
                if (context != null) {
                    String path = downloadedVideo.path;
                    if (path != null) {
                        VideoLauncher.openVideo(context, path);
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(downloadedVideo, "video");
                finishedFragment.getClass();
                String path = downloadedVideo.path;
                Uri uri = null;
                // Without a path, no query is made and no sheet is shown.
                if (path != null) {
                    Context fragmentContext = finishedFragment.requireContext();
                    String[] projection = {"_id"};
                    String[] selectionArgs = {path};
                    // Finds the MediaStore row whose _data column equals the file path; query may
                    // return null, and an empty result leaves uri null.
                    Cursor cursor = fragmentContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data = ?", selectionArgs, null);
                    // Only the first matching row is used; for example, a row with _id 42 yields
                    // EXTERNAL_CONTENT_URI with "42" appended as the last segment.
                    if (cursor != null && cursor.moveToFirst()) {
                        uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("_id"))));
                    }
                    // The cursor is closed whether or not a row matched, before any view lookup
                    // that could throw.
                    if (cursor != null) {
                        cursor.close();
                    }
                    // The sheet is still built when uri is null, and the share listener is then
                    // given null.
                    com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(finishedFragment.requireContext());
                    View rootView = finishedFragment.getLayoutInflater().inflate(R.layout.downloaded_video_action_list, null, false);
                    // missingId is set to each id just before it is looked up, so if a lookup
                    // fails the exception names exactly the absent view.
                    int missingId = R.id.actionDelete;
                    View deleteAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.actionDelete);
                    if (deleteAction != null) {
                        missingId = R.id.actionDownloadLocation;
                        View locationAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.actionDownloadLocation);
                        if (locationAction != null) {
                            missingId = R.id.actionGoToWebsite;
                            View websiteAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.actionGoToWebsite);
                            if (websiteAction != null) {
                                missingId = R.id.actionMoveToPrivate;
                                View moveToPrivateAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.actionMoveToPrivate);
                                if (moveToPrivateAction != null) {
                                    missingId = R.id.actionShare;
                                    View shareAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.actionShare);
                                    if (shareAction != null) {
                                        missingId = R.id.title;
                                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title);
                                        if (textView != null) {
                                            // The cast assumes the layout's root view is a
                                            // LinearLayout; any other root throws
                                            // ClassCastException.
                                            LinearLayout linearLayout = (LinearLayout) rootView;
                                            textView.setText(downloadedVideo.title);
                                            // Every listener receives the fragment, the video and
                                            // the same sheet dialog; the trailing int tells apart
                                            // the three FinishedVideoActionListener instances,
                                            // while the website action uses a separate
                                            // constructor.
                                            moveToPrivateAction.setOnClickListener(new FinishedVideoActionListener(finishedFragment, downloadedVideo, bottomSheetDialog, 0));
                                            shareAction.setOnClickListener(new MultiActionClickListener(finishedFragment, uri, bottomSheetDialog, 0));
                                            locationAction.setOnClickListener(new FinishedVideoActionListener(finishedFragment, downloadedVideo, bottomSheetDialog, 1));
                                            deleteAction.setOnClickListener(new FinishedVideoActionListener(finishedFragment, downloadedVideo, bottomSheetDialog, 2));
                                            websiteAction.setOnClickListener(new FinishedVideoActionListener(downloadedVideo, finishedFragment, bottomSheetDialog));
                                            bottomSheetDialog.setContentView(linearLayout);
                                            bottomSheetDialog.show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a required child view is absent from the inflated layout.
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int type = this.type;
        final FinishedFragment finishedFragment = this.fragment;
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
                // A null list and an empty list both show the empty view.
                if (list == null || list.isEmpty()) {
                    empty = true;
                }
                if (empty) {
                    FragmentBinding fragmentBinding = finishedFragment.binding;
                    if (fragmentBinding == null) {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached; binding must be set before this callback
                        // runs.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The list is hidden before the empty view is shown; both views must exist in
                    // the binding.
                    fragmentBinding.videoList.setVisibility(View.GONE);
                    FragmentBinding emptyBinding = finishedFragment.binding;
                    if (emptyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    emptyBinding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    FragmentBinding listBinding = finishedFragment.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listBinding.videoList.setVisibility(View.VISIBLE);
                    FragmentBinding placeholderBinding = finishedFragment.binding;
                    if (placeholderBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    placeholderBinding.emptyView.setVisibility(View.GONE);
                    // The adapter's items field is assigned this same list object, and
                    // notifyDataSetChanged() runs after the assignment.
                    DownloadsAdapter downloadsAdapter = finishedFragment.adapter;
                    if (downloadsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // This check cannot fail here, because the empty branch above already took the
                    // null case.
                    Intrinsics.checkNotNullExpressionValue(list, "videos");
                    downloadsAdapter.items = list;
                    // Rebinds every row, since no changed range is computed.
                    downloadsAdapter.notifyDataSetChanged();
                }
                return unit;
        }
    }
}
