package app.download2;

import android.content.Context;
import android.content.Intent;

import ad.b_2;

import app.download.progress.AudioFormatSelection;

import bh.p0_2;

import binding.BookmarkBinding;

import codec.Base64Codec;

import com.yausername.youtubedl_android.YoutubeDL;

import dg.c0_2;

import dg.u_2;

import dialog.DownloadDialogClickListener;

import e2.o0_2;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.DownloadFormat;

import kotlin.jvm.internal.Intrinsics;

import u8.n_2;

import videodownloader.downloadvideo.azdownloader.BrowserApp;
import videodownloader.downloadvideo.azdownloader.DownloadService;

import yg.e0_2;
import yg.u0_2;
import yg.v;

/**
 * Tracks downloads by task id: running jobs in activeJobs, started tasks in the pendingTasks map,
 * and deferred starts in queue.
 */
public final class DownloadTaskManager {
    public final ConcurrentHashMap activeJobs;
    /**
     * The map inside is never mutated. Every change publishes a new map through a retry loop, so
     * readers always see a complete snapshot.
     */
    public final p0_2 pendingTasks;
    public final LinkedList queue;
    public final DownloadDialogClickListener database;
    public final BookmarkBinding settings;

    public DownloadTaskManager(DownloadDialogClickListener downloadDialog, BookmarkBinding bookmarkSettings) {
        this.database = downloadDialog;
        this.settings = bookmarkSettings;
        this.activeJobs = new ConcurrentHashMap();
        this.pendingTasks = b_2.h(u_2.p);
        this.queue = new LinkedList();
    }

    /**
     * Starts at most one queued task per call, and none while three or more tasks are pending. An
     * empty queue is a no-op.
     */
    public static final void startNextFromQueue(DownloadTaskManager downloadTaskManager) {
        LinkedList linkedList = downloadTaskManager.queue;
        if (!linkedList.isEmpty()) {
            boolean z = true;
            // At most three downloads run at the same time
            if (((Map) downloadTaskManager.pendingTasks.getValue()).size() >= 3) {
                z = false;
            }
            if (z) {
                // The task leaves the queue before d() runs, so it is not polled again even if d()
                // throws.
                og.a_2 nextTask = (og.a_2) linkedList.poll();
                qi.a_2 logger = qi.b_2.a;
                Object[] objArr = new Object[0];
                logger.getClass();
                qi.a_2.b(objArr);
                nextTask.d();
            }
        }
    }

    /**
     * Removing an id that is not present still publishes an equal map.
     */
    public static final void removeTask(DownloadTaskManager downloadTaskManager, String str) {
        p0_2 stateFlow = downloadTaskManager.pendingTasks;
        // Retry until the map without the task is published atomically
        while (true) {
            Object value = stateFlow.getValue();
            Map map = (Map) value;
            Intrinsics.checkNotNullParameter(map, "<this>");
            // Works on a copy, because the published map may still be held by readers.
            LinkedHashMap mutable = c0_2.J1(map);
            mutable.remove(str);
            int size = mutable.size();
            if (size != 0) {
                if (size != 1) {
                    map = mutable;
                } else {
                    map = sf.c_2.p1(mutable);
                }
            } else {
                // An empty result reuses the same empty map the manager starts with.
                map = u_2.p;
            }
            if (stateFlow.g(value, map)) {
                return;
            }
        }
    }

    /**
     * Does nothing if no active job exists for the task id.
     */
    public final void cancelTask(Context context, AudioFormatSelection audioFormatSelection) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(audioFormatSelection, "video");
        ConcurrentHashMap concurrentHashMap = this.activeJobs;
        String str = audioFormatSelection.taskId;
        u0_2 job = (u0_2) concurrentHashMap.get(str);
        if (job != null) {
            // Order: stop the coroutine, kill the external process with the same id, forget the
            // job, and only then clear the notification and pending entry.
            job.c(null);
            YoutubeDL.INSTANCE.destroyProcessById(str);
            concurrentHashMap.remove(str);
            qi.a_2 logger = qi.b_2.a;
            str.hashCode();
            Object[] objArr = new Object[0];
            logger.getClass();
            qi.a_2.b(objArr);
            o0_2 notificationManager = new o0_2(context);
            // Matches the id used when progress notifications are posted, so the task's progress
            // notification is removed.
            int hashCode = str.hashCode();
            notificationManager.b.cancel(null, hashCode);
            v vVar = BrowserApp.applicationScope;
            // The pending entry is removed asynchronously. A caller checking pendingTasks right
            // after this may still see the task.
            n_2.N(Base64Codec.scope(), null, 0, new CancelTaskJob(this, str, null), 3);
        }
    }

    /**
     * Starts the task immediately; the three-task limit is not checked here.
     */
    public final void startTask(Context context, AudioFormatSelection video, og.c_2 onStart) {
        Object value;
        String task = video.taskId;
        p0_2 stateFlow = this.pendingTasks;
        // The task is added to pendingTasks before anything else, retrying if another update wins
        // the race.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.g(value, c0_2.E1((Map) value, new cg.j_2(task, video))));
        lh.c_2 json = lh.c_2.d;
        json.getClass();
        // If decoding throws, the task is already in pendingTasks but the service has not been
        // started and no job is stored.
        DownloadFormat format = (DownloadFormat) json.a(DownloadFormat.Companion.serializer(), video.formatJson);
        // The reporter receives video.id, which differs from the taskId hash used for progress
        // notifications.
        int progressNotificationId = video.id;
        Intrinsics.checkNotNullParameter(context, "context");
        String taskId = video.taskId;
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        String title = video.title;
        Intrinsics.checkNotNullParameter(title, "title");
        Intent addMessage = new Intent(context, (Class<?>) DownloadService.class);
        addMessage.setAction("action_start_download");
        addMessage.putExtra("key_task_id", taskId);
        addMessage.putExtra("key_title", title);
        context.startService(addMessage);
        ConcurrentHashMap concurrentHashMap = this.activeJobs;
        v vVar = BrowserApp.applicationScope;
        // The job is stored under taskId, which is the key cancelTask looks up.
        concurrentHashMap.put(taskId, n_2.N(Base64Codec.scope(), e0_2.b, 0, new DownloadFailureReporter(video, context, format, taskId, this, onStart, progressNotificationId, null), 2));
    }
}
