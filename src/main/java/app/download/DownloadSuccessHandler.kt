/*
 * Finishes a successful download. It removes the task from the manager's task map and active jobs,
 * and cancels the notification whose id is the task key's hashCode. It then writes the video into
 * the downloaded table and deletes its in-progress row by id and URL. Finally it logs success with
 * the URL host, hands the video to the listener and starts the next queued task.
 */
package app.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.download.progress.DownloadedVideo
import app.download.progress.InProgressVideoDeleter
import app.download.progress.DownloadedVideoWriteTask
import com.google.firebase.analytics.FirebaseAnalytics
import java.net.URL
import androidx.room.CoroutinesRoom
import app.logging.AppLogger
import androidx.core.app.NotificationManagerCompat
import videodownloader.downloadvideo.azdownloader.DownloadService

internal class DownloadSuccessHandler(
    private val manager: DownloadTaskManager,
    private val taskId: String,
    private val request: DownloadedVideo,
    private val context: Context,
    private val listener: (DownloadedVideo) -> Unit,
) {

    suspend fun run() {
        DownloadTaskManager.removeTask(
            manager,
            taskId
        )
        manager.activeJobs.remove(taskId)
        NotificationManagerCompat.from(context).cancel(taskId.hashCode())
        val downloadedDao = manager.downloadedRepository.dao
        // The true flag makes Room run the write inside a transaction. The downloaded row is
        // written before the in-progress row is deleted, so a completed video is not missing from
        // both tables between the two steps.
        CoroutinesRoom.execute(downloadedDao.sqlDatabase, true, DownloadedVideoWriteTask(downloadedDao, request, 1))
        val inProgressDao = manager.progressRepository.dao
        CoroutinesRoom.execute(inProgressDao.database as androidx.room.RoomDatabase, true, InProgressVideoDeleter(inProgressDao, request.id, request.url))
        AppLogger.log()
        FirebaseAnalytics.getInstance(context).logEvent("download_success", Bundle().apply {
            putString("host", URL(request.url).host)
        })
        listener(request)
        // The emptiness check below runs after this call, so it sees the pending map as the call
        // leaves it.
        DownloadTaskManager.startNextFromQueue(manager)
        // With no download left running or waiting, the service stops, and its foreground notification goes with it.
        if (manager.pendingTasks.value.isEmpty()) context.stopService(Intent(context, DownloadService::class.java))
    }
}
