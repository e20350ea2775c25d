/*
 * Click handler for one button of an in-progress download row. It holds the adapter, the row's
 * video and an action code, and on click passes the video to one of the adapter's four callbacks.
 * InProgressAdapter builds one per button, with 0 for delete, 1 for pause, 2 for resume and 3 for
 * open web. Any code other than 0, 1 or 2 falls through to open web.
 */
package app.ui.list;

import android.view.View;

import app.download.progress.InProgressVideo;

import kotlin.jvm.internal.Intrinsics;

import app.logging.AppLogger;
import app.logging.Analytics;

public final class ActionClickListener implements View.OnClickListener
{
    public final int action;
    public final InProgressAdapter adapter;
    public final InProgressVideo video;
    
    public ActionClickListener(final InProgressAdapter adapter, final InProgressVideo video, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.video = video;
    }
    
    @Override
    public final void onClick(final View view) {
        // Pause and resume log an entry before calling their callback; delete and open web do not
        // log.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.video, "$video");
                this.adapter.onDelete.invoke(this.video);
                return;
            case 1: {
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.video, "$video");
                final AppLogger logger = Analytics.logger;
                final Object[] args = new Object[0];
                // getClass() only forces a null check on the logger; the log call itself is static
                // and gets an empty argument array.
                logger.getClass();
                AppLogger.log(args);
                this.adapter.onPause.invoke(this.video);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.video, "$video");
                final AppLogger logger = Analytics.logger;
                final Object[] args = new Object[0];
                logger.getClass();
                AppLogger.log(args);
                this.adapter.onResume.invoke(this.video);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.video, "$video");
                this.adapter.onOpenWeb.invoke(this.video);
        }
    }
}
