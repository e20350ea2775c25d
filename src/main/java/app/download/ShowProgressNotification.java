package app.download;

import android.content.Context;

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

import kotlinx.coroutines.CoroutineScope;

/**
 * Progress callback taking the progress as a float, a long, and the latest output line. It posts a
 * state update and refreshes the task's notification.
 */
public final class ShowProgressNotification extends Lambda<Unit> implements Function3<Float, Long, String, Unit> {
    public final Context context;
    public final String task;
    public final InProgressVideo video;
    public final DownloadFormat preferences;
    public final DownloadTaskManager repository;
    public final int id;

    public ShowProgressNotification(Context context, String str, InProgressVideo inProgressVideo, DownloadFormat downloadFormat, DownloadTaskManager downloadTaskManager, int i) {
        super(3);
        this.context = context;
        this.task = str;
        this.video = inProgressVideo;
        this.preferences = downloadFormat;
        this.repository = downloadTaskManager;
        this.id = i;
    }

    @Override
    public final Unit invoke(Float obj, Long obj2, String obj3) {
        float floatValue = ((Number) obj).floatValue();
        ((Number) obj2).longValue();
        String str = (String) obj3;
        Intrinsics.checkNotNullParameter(str, "line");
        CoroutineScope vVar = BrowserApp.appScope;
        // The update runs as its own coroutine, so this callback returns without waiting for it.
        BuildersKt.launch(BrowserApp.appScope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ProgressUpdater(this.preferences, this.repository, this.id, floatValue, str, this.task));
        String str2 = this.video.title;
        // The fraction is dropped before display, so 42.9 is shown as 42.
        int i = (int) floatValue;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String str3 = this.task;
        Intrinsics.checkNotNullParameter(str3, "taskId");
        Intrinsics.checkNotNullParameter(str2, "title");
        // Progress notification is only shown when notifications are permitted
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            // The notification id is taskId.hashCode(), the same id cancelTask cancels. Each
            // update therefore replaces the task's previous notification rather than adding a new
            // one.
            NotificationManagerCompat.from(context).notify(str3.hashCode(), ProgressNotifications.build(i, context, str2, str));
        }
        return Unit.INSTANCE;
    }
}
