package app.download

import app.download.progress.InProgressVideo
import app.download.progress.DownloadStatus
import android.content.Context
import androidx.core.app.NotificationManagerCompat

internal class DownloadStatusMarker(
    private val repository: DownloadTaskManager,
    private val task: InProgressVideo
) {

    /**
     * Only the status changes; the row is matched by both video id and URL.
     */
    suspend fun resume() {
        repository.database.updateStatus(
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
        repository.database.updateStatus(videoId = task.id, downloadUrl = task.videoUrl, status = DownloadStatus.ERROR)
        DownloadTaskManager.removeTask(repository, task.taskId)
        repository.activeJobs.remove(task.taskId)
        NotificationManagerCompat.from(context).cancel(task.taskId.hashCode())
        DownloadTaskManager.startNextFromQueue(repository)
    }
}
