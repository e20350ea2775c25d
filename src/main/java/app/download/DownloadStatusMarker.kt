package app.download

import app.download.progress.InProgressVideo
import app.download.progress.DownloadStatus
import android.content.Context
import androidx.core.app.NotificationManagerCompat

internal class DownloadStatusMarker(
    private val manager: DownloadTaskManager,
    private val task: InProgressVideo
) {

    /**
     * Only the status changes; the row is matched by both video id and URL.
     */
    suspend fun resume() {
        manager.progressRepository.updateStatus(
            videoId = task.id,
            downloadUrl = task.videoUrl,
            status = DownloadStatus.DOWNLOADING
        )
    }

    /**
     * A failed run: the row turns ERROR (shown as the red "link expired"), the task and its
     * notification are dropped and the next queued task starts.
     */
    suspend fun fail(context: Context) {
        manager.progressRepository.updateStatus(videoId = task.id, downloadUrl = task.videoUrl, status = DownloadStatus.ERROR)
        DownloadTaskManager.removeTask(manager, task.taskId)
        manager.activeJobs.remove(task.taskId)
        NotificationManagerCompat.from(context).cancel(task.taskId.hashCode())
        DownloadTaskManager.startNextFromQueue(manager)
    }
}
