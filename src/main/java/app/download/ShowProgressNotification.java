/*
 * Progress callback for one download. Each call with a percentage, an ETA and an output line
 * launches a ProgressUpdater coroutine on the IO dispatcher to record progress. It then posts or
 * replaces the task's notification with the truncated percentage, the title and the line. The
 * captured manager, format and videoId are handed to ProgressUpdater as they are.
 */
package app.download;

import android.content.Context;
import android.content.pm.PackageManager;

import app.download.progress.InProgressVideo;

import kotlin.Unit;


import androidx.core.app.NotificationManagerCompat;

import androidx.core.content.ContextCompat;

import formats.DownloadFormat;

import notification.ProgressNotifications;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import videodownloader.downloadvideo.azdownloader.BrowserApp;

import kotlinx.coroutines.Dispatchers;


public final class ShowProgressNotification extends Lambda<Unit> implements Function3<Float, Long, String, Unit> {
    public final Context context;
    public final String taskId;
    public final InProgressVideo video;
    public final DownloadFormat format;
    public final DownloadTaskManager manager;
    /**
     * Taken from video.id and passed to ProgressUpdater; it is distinct from the notification id
     * derived from taskId.
     */
    public final int videoId;

    public ShowProgressNotification(Context context, String taskId, InProgressVideo inProgressVideo, DownloadFormat downloadFormat, DownloadTaskManager downloadTaskManager, int videoId) {
        super(3);
        this.context = context;
        this.taskId = taskId;
        this.video = inProgressVideo;
        this.format = downloadFormat;
        this.manager = downloadTaskManager;
        this.videoId = videoId;
    }

    @Override
    public final Unit invoke(Float percent, Long eta, String line) {
        float floatValue = percent.floatValue();
        eta.longValue();
        Intrinsics.checkNotNullParameter(line, "line");
        // Launched and not awaited, so the notification below does not wait for the progress
        // write, and writes from successive calls may finish out of order.
        BuildersKt.launch(BrowserApp.appScope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ProgressUpdater(this.format, this.manager, this.videoId, floatValue, line, this.taskId));
        String title = this.video.title;
        // The cast truncates toward zero, so 99.9 shows as 99.
        int progress = (int) floatValue;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String taskId = this.taskId;
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(title, "title");
        // Progress notification is only shown when notifications are permitted
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            // Using taskId.hashCode() as the id makes each call replace the same notification,
            // which cancelTask can then clear.
            NotificationManagerCompat.from(context).notify(taskId.hashCode(), ProgressNotifications.build(progress, context, title, line));
        }
        return Unit.INSTANCE;
    }
}
