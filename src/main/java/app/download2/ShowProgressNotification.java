package app.download2;

import android.content.Context;

import app.download.progress.AudioFormatSelection;

import cg.y_2;

import codec.Base64Codec;

import e2.o0_2;

import ad.b_2;

import model.DownloadFormat;

import notification.ProgressNotifications;

import kotlin.jvm.internal.Intrinsics;

import og.f_2;

import pg.i_2;

import u8.n_2;

import videodownloader.downloadvideo.azdownloader.BrowserApp;

import yg.e0_2;

import yg.v;

/**
 * Progress callback taking the progress as a float, a long, and the latest output line. It posts a
 * state update and refreshes the task's notification.
 */
public final class ShowProgressNotification extends i_2 implements f_2 {
    public final Context context;
    public final String task;
    public final AudioFormatSelection video;
    public final DownloadFormat preferences;
    public final DownloadTaskManager repository;
    public final int id;

    public ShowProgressNotification(Context context, String str, AudioFormatSelection audioFormatSelection, DownloadFormat downloadFormat, DownloadTaskManager downloadTaskManager, int i) {
        super(3);
        this.context = context;
        this.task = str;
        this.video = audioFormatSelection;
        this.preferences = downloadFormat;
        this.repository = downloadTaskManager;
        this.id = i;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        float floatValue = ((Number) obj).floatValue();
        ((Number) obj2).longValue();
        String str = (String) obj3;
        Intrinsics.checkNotNullParameter(str, "line");
        v vVar = BrowserApp.applicationScope;
        // The update runs as its own coroutine, so this callback returns without waiting for it.
        n_2.N(Base64Codec.scope(), e0_2.b, 0, new ProgressUpdater(this.preferences, this.repository, this.id, floatValue, str, this.task, null), 2);
        String str2 = this.video.title;
        // The fraction is dropped before display, so 42.9 is shown as 42.
        int i = (int) floatValue;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String str3 = this.task;
        Intrinsics.checkNotNullParameter(str3, "taskId");
        Intrinsics.checkNotNullParameter(str2, "title");
        // Progress notification is only shown when notifications are permitted
        if (b_2.w(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            // The notification id is taskId.hashCode(), the same id cancelTask cancels. Each
            // update therefore replaces the task's previous notification rather than adding a new
            // one.
            new o0_2(context).b(str3.hashCode(), ProgressNotifications.build(i, context, str2, str));
        }
        return y_2.a;
    }
}
