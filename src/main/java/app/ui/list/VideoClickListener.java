/*
 * Click handler for a downloaded-video row, built by DownloadsAdapter with the row's video and an
 * action code. Code 0 passes the video to the adapter's onOpen callback, and any other code passes
 * it to onDelete. The adapter uses 0 for the card and 1 for the action button.
 */
package app.ui.list;

import android.view.View;

import app.download.progress.DownloadedVideo;

import kotlin.jvm.internal.Intrinsics;

public final class VideoClickListener implements View.OnClickListener
{
    public final int action;
    public final DownloadsAdapter adapter;
    public final DownloadedVideo video;
    
    public VideoClickListener(final DownloadsAdapter adapter, final DownloadedVideo video, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.video = video;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.video, "$video");
                this.adapter.onOpen.invoke(this.video);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.video, "$video");
                this.adapter.onDelete.invoke(this.video);
        }
    }
}
