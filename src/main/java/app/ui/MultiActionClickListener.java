/*
 * Routes one click to one of six unrelated handlers, chosen by action. They share a finished file
 * through a chooser, open a downloaded video from a snackbar, open a url in a new browser tab,
 * start the download-options rename setup in the fragment's lifecycle scope, play or select a
 * video-list item, and advance a tutorial pager. The three Object slots carry the screen objects
 * each handler casts at click time. The listener keeps no state of its own between clicks.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import androidx.viewpager2.widget.ViewPager2;

import app.browser.BrowserFragment;
import app.browser.RenameDialogSetup;
import app.download.progress.DownloadedVideo;
import videodownloader.downloadvideo.azdownloader.databinding.DialogVideoDowloadOptionsBinding;
import app.onboarding.TutorialAdapter;
import app.tab.UrlInitializer;
import binding.TutorialBinding;
import app.ui.videolist.VideoListAdapter;
import app.ui.videolist.VideoViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.FinishedFragment;
import videodownloader.downloadvideo.azdownloader.HomeActivity;
import videodownloader.downloadvideo.azdownloader.WhatsAppPlayerActivity;
import videodownloader.downloadvideo.azdownloader.tutorial.TutorialActivity;

/**
 * Click listener shared by several screens. Action decides what first, second and third must hold,
 * and a mismatch fails with ClassCastException.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    // Selects which captured screen objects the three slots hold
    public final int action;
    /**
     * first holds, by action: 0 the finished fragment, 1 the video, 2 and 3 the browser fragment,
     * 4 the list adapter, default the tutorial binding.
     */
    public final Object first;
    /**
     * second holds, by action: 0 the file Uri, 1 the snackbar, 2 the url, 3 the format list, 4 the
     * view holder, default the pager adapter.
     */
    public final Object second;
    /**
     * third holds, by action: 0 the bottom sheet, 1 the home activity, 2 the alert dialog, 3 the
     * options binding, 4 the tree document, default the tutorial activity.
     */
    public final Object third;

    /**
     * Nothing is cast or checked here. A slot of the wrong type surfaces only on the first click,
     * not when the listener is built.
     */
    public MultiActionClickListener(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        // Any action above 4, or any negative value, falls through to the tutorial branch.
        switch (action) {
            case 0:
                FinishedFragment finishedFragment = (FinishedFragment) obj3;
                Uri fileUri = (Uri) obj2;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) obj;
                Intrinsics.checkNotNullParameter(finishedFragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Context context = finishedFragment.getContext();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", fileUri);
                intent.setType("video/*");
                // Lets the receiving app read fileUri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // With no context, nothing is shared, but the sheet still closes.
                if (context != null) {
                    // The chooser makes the user pick the receiving app on each share. Its title
                    // is a fixed literal, not a string resource.
                    context.startActivity(Intent.createChooser(intent, "Share video"));
                }
                bottomSheetDialog.dismiss();
                return;
            case 1:
                DownloadedVideo video = (DownloadedVideo) obj3;
                // The slot is cast to Snackbar but held as its BaseTransientBottomBar supertype,
                // which declares dismiss.
                com.google.android.material.snackbar.BaseTransientBottomBar snackbar = (com.google.android.material.snackbar.Snackbar) obj2;
                HomeActivity homeActivity = (HomeActivity) obj;
                Intrinsics.checkNotNullParameter(video, "$video");
                Intrinsics.checkNotNullParameter(snackbar, "$snackbar");
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                String path = video.path;
                // A video without a path skips the open call. The snackbar is dismissed either way.
                if (path != null) {
                    VideoLauncher.openVideo(homeActivity, path);
                }
                snackbar.dismiss();
                return;
            case 2:
                BrowserFragment browserFragment = (BrowserFragment) obj3;
                String url = (String) obj2;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) obj;
                Intrinsics.checkNotNullParameter(browserFragment, "this$0");
                Intrinsics.checkNotNullParameter(url, "$url");
                // The url is wrapped in a UrlInitializer for the presenter's newTab. The dialog is
                // dismissed only after that call returns, so an exception in newTab leaves the
                // dialog open.
                browserFragment.getPresenter().newTab(new UrlInitializer(url), true, false);
                dialog.dismiss();
                return;
            case 3:
                BrowserFragment fragment = (BrowserFragment) obj3;
                List formats = (List) obj2;
                DialogVideoDowloadOptionsBinding optionsBinding = (DialogVideoDowloadOptionsBinding) obj;
                // Unlike the other cases, the captured objects are not checked before use here.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RenameDialogSetup(formats, fragment, optionsBinding).show((kotlin.coroutines.Continuation) continuation));
                return;
            case 4:
                VideoListAdapter adapter = (VideoListAdapter) obj3;
                VideoViewHolder holder = (VideoViewHolder) obj2;
                document.TreeDocument videoFile = (document.TreeDocument) obj;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(videoFile, "$videoFile");
                // In selection mode a tap only toggles the checkbox and does not start playback.
                if (adapter.selectionMode) {
                    CompoundButton checkBox = holder.checkBox;
                    checkBox.setChecked(!checkBox.isChecked());
                    return;
                }
                Uri uri = videoFile.uri;
                Intrinsics.checkNotNullExpressionValue(uri, "videoFile.uri");
                // The display name comes from a DocumentFile built over the single uri with the
                // document's own context. getName can return null, and the name extra is then
                // null.
                String name = androidx.documentfile.provider.DocumentFile.fromSingleUri(videoFile.context, uri).getName();
                Context adapterContext = adapter.context;
                Intrinsics.checkNotNullParameter(adapterContext, "context");
                // The player is started from the adapter's context, not from the document's
                // context.
                Intent intent2 = new Intent(adapterContext, WhatsAppPlayerActivity.class);
                // The uri is passed as a string under video_uri_key.
                intent2.putExtra("video_uri_key", uri.toString());
                intent2.putExtra("video_name", name);
                adapterContext.startActivity(intent2);
                return;
            default:
                // Here the binding is in the first slot and the activity in the third. This is the
                // reverse of the fragment-first order used by actions 0, 2 and 3.
                TutorialBinding binding = (TutorialBinding) obj3;
                TutorialAdapter pagerAdapter = (TutorialAdapter) obj2;
                TutorialActivity tutorialActivity = (TutorialActivity) obj;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(pagerAdapter, "$pagerAdapter");
                Intrinsics.checkNotNullParameter(tutorialActivity, "this$0");
                // Example: from index 2 the next item is 3, which is below 4, so the pager moves.
                // From index 3 it is 4, so the tutorial finishes.
                int currentItem = ((ViewPager2) binding.viewPager).getCurrentItem() + 1;
                // The tutorial has four pages
                if (currentItem < 4) {
                    ((ViewPager2) binding.viewPager).setCurrentItem(currentItem);
                    return;
                } else {
                    // RESULT_OK, returned with an empty intent.
                    tutorialActivity.setResult(Activity.RESULT_OK, new Intent());
                    // setResult comes before finish, so the caller receives RESULT_OK when this
                    // activity closes.
                    tutorialActivity.finish();
                    return;
                }
        }
    }
}
