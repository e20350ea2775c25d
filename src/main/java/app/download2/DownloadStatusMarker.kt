package app.download2

import app.download.progress.AudioFormatSelection
import app.download.progress.DownloadStatus

internal class DownloadStatusMarker(
    private val repository: DownloadTaskManager,
    private val task: AudioFormatSelection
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
}
