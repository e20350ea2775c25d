package app.download3

import android.content.Context
import app.download.progress.AudioFormatSelection
import app.download.progress.DownloadStatus

/**
 * Marks the video as [DownloadStatus.PAUSED], then cancels its coordinator task.
 */
suspend fun DownloadsViewModel.pauseDownload(context: Context, video: AudioFormatSelection) {
    // PAUSED is stored before the task is cancelled.
    progressRepository.updateStatus(video.id, video.url, DownloadStatus.PAUSED)
    coordinator.cancelTask(context, video)
}
