package app.ui;

import android.content.Context;

import app.download.progress.InProgressVideo;
import app.download.DownloadTaskManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A download start that waits in DownloadTaskManager's queue. Kind 2, the only kind the downloads
 * build, starts the task when the queue reaches it.
 */
public final class PendingStart extends Lambda<Unit> implements Function0<Unit> {
    public final DownloadTaskManager coordinator;
    public final Context context;
    public final InProgressVideo video;
    public final Function1 callback;
    public final int kind;

    public PendingStart(DownloadTaskManager coordinator, Context context, InProgressVideo video, Function1 callback, int kind) {
        super(0);
        this.coordinator = coordinator;
        this.context = context;
        this.video = video;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        coordinator.startTask(context, video, callback);
        return Unit.INSTANCE;
    }
}
