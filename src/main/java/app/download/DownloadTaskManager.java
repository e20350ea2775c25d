/*
 * Tracks and throttles video downloads. startTask adds a task to the pendingTasks state flow,
 * decodes its format from JSON, starts DownloadService with the task id and title, and launches a
 * DownloadRunner coroutine on the IO dispatcher whose Job is kept in activeJobs. cancelTask
 * cancels that Job, destroys the YoutubeDL process under the same id and clears the notification.
 * It then launches CancelTaskJob, which calls removeTask and then startNextFromQueue.
 * startNextFromQueue runs a queued callback only while fewer than three tasks are pending.
 */
package app.download;

import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.flow.StateFlowKt;

import app.download.progress.InProgressVideo;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.repository.DownloadedVideoRepository;


import com.yausername.youtubedl_android.YoutubeDL;

import kotlin.collections.MapsKt;



import app.repository.ProgressRepository;

import androidx.core.app.NotificationManagerCompat;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import formats.DownloadFormat;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import videodownloader.downloadvideo.azdownloader.BrowserApp;
import videodownloader.downloadvideo.azdownloader.DownloadService;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class DownloadTaskManager {
    /**
     * Running download coroutines keyed by taskId; in this class entries are added in startTask
     * and removed only in cancelTask.
     */
    public final ConcurrentHashMap<String, Job> activeJobs;
    /**
     * Holds immutable map snapshots of tasks counted as in progress, each replaced wholesale by
     * compare-and-set; its size is the concurrency count.
     */
    public final MutableStateFlow<Map<String, InProgressVideo>> pendingTasks;
    /**
     * Deferred start actions, taken from the head by startNextFromQueue.
     */
    public final LinkedList<kotlin.jvm.functions.Function0<kotlin.Unit>> queue;
    public final ProgressRepository progressRepository;
    public final DownloadedVideoRepository downloadedRepository;

    public DownloadTaskManager(ProgressRepository progressRepository, DownloadedVideoRepository downloadedRepository) {
        this.progressRepository = progressRepository;
        this.downloadedRepository = downloadedRepository;
        this.activeJobs = new ConcurrentHashMap<>();
        this.pendingTasks = StateFlowKt.MutableStateFlow(MapsKt.<String, InProgressVideo>emptyMap());
        this.queue = new LinkedList<>();
    }

    /**
     * Takes at most one callback per call, so each finished cancellation frees room for at most
     * one queued start.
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
                // The task leaves the queue before it runs, so it is not polled again even if it
                // throws.
                kotlin.jvm.functions.Function0 nextTask = (kotlin.jvm.functions.Function0) linkedList.poll();
                app.logging.AppLogger logger = app.logging.Analytics.logger;
                Object[] objArr = new Object[0];
                logger.getClass();
                app.logging.AppLogger.log(objArr);
                nextTask.invoke();
            }
        }
    }

    /**
     * Rebuilds the map without taskId and publishes it; an absent taskId still publishes an equal
     * copy.
     */
    public static final void removeTask(DownloadTaskManager downloadTaskManager, String taskId) {
        MutableStateFlow stateFlow = downloadTaskManager.pendingTasks;
        // Retry until the map without the task is published atomically
        while (true) {
            Object value = stateFlow.getValue();
            Map map = (Map) value;
            Intrinsics.checkNotNullParameter(map, "<this>");
            Map mutable = MapsKt.toMutableMap(map);
            mutable.remove(taskId);
            int size = mutable.size();
            // Size 0 becomes the shared empty map and size 1 a singleton map; for example,
            // removing B from {A, B} leaves singleton {A}. Larger results keep the copy, which is
            // not changed after publishing.
            if (size != 0) {
                if (size != 1) {
                    map = mutable;
                } else {
                    map = kotlin.collections.MapsKt.toSingletonMap(mutable);
                }
            } else {
                map = MapsKt.emptyMap();
            }
            if (stateFlow.compareAndSet(value, map)) {
                return;
            }
        }
    }

    /**
     * Does nothing unless taskId has a Job in activeJobs, so a second cancel of the same task is a
     * no-op; pendingTasks keeps the entry until CancelTaskJob runs.
     */
    public final void cancelTask(Context context, InProgressVideo video) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(video, "video");
        ConcurrentHashMap concurrentHashMap = this.activeJobs;
        String taskId = video.taskId;
        Job job = (Job) concurrentHashMap.get(taskId);
        if (job != null) {
            job.cancel(null);
            // The process registered under taskId is destroyed as well as the coroutine.
            YoutubeDL.INSTANCE.destroyProcessById(taskId);
            concurrentHashMap.remove(taskId);
            app.logging.AppLogger logger = app.logging.Analytics.logger;
            taskId.hashCode();
            Object[] objArr = new Object[0];
            logger.getClass();
            app.logging.AppLogger.log(objArr);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // taskId.hashCode() is the same id ShowProgressNotification posts under, so this
            // removes the progress notification.
            int hashCode = taskId.hashCode();
            notificationManager.cancel(null, hashCode);
            // The pending-map removal and the next queued start run later in their own coroutine
            // on appScope.
            BuildersKt.launch(BrowserApp.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CancelTaskJob(this, taskId, null));
        }
    }

    /**
     * Registers the task as pending before launching, without checking the three-task limit;
     * onStart is only passed through to DownloadRunner.
     */
    public final void startTask(Context context, InProgressVideo video, kotlin.jvm.functions.Function1 onStart) {
        Object value;
        String task = video.taskId;
        MutableStateFlow stateFlow = this.pendingTasks;
        // Retries until the entry is added to a snapshot no other thread changed; a repeated
        // taskId replaces the earlier entry.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, MapsKt.plus((Map) value, new kotlin.Pair(task, video))));
        kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
        json.getClass();
        // Decoding throws on malformed formatJson, after the task is already in pendingTasks.
        DownloadFormat format = (DownloadFormat) json.decodeFromString(DownloadFormat.Companion.serializer(), video.formatJson);
        // The runner receives video.id, which differs from the taskId hash used for progress
        // notifications.
        int videoId = video.id;
        Intrinsics.checkNotNullParameter(context, "context");
        String taskId = video.taskId;
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        String title = video.title;
        Intrinsics.checkNotNullParameter(title, "title");
        // The service learns of the task through the action and extras before the download
        // coroutine starts.
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("action_start_download");
        intent.putExtra("key_task_id", taskId);
        intent.putExtra("key_title", title);
        context.startService(intent);
        ConcurrentHashMap concurrentHashMap = this.activeJobs;
        // Stored under taskId so cancelTask can find it; a second start with the same id
        // overwrites the stored Job.
        concurrentHashMap.put(taskId, BuildersKt.launch(BrowserApp.appScope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadRunner(video, context, format, taskId, this, onStart, videoId)));
    }
}
