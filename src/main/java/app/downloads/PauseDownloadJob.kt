package app.downloads

import android.content.Context
import app.download.progress.InProgressVideo
import app.download.progress.DownloadStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the video as [DownloadStatus.PAUSED], then cancels its coordinator task.
 */
suspend fun DownloadsViewModel.pauseDownload(context: Context, video: InProgressVideo) {
    // PAUSED is stored before the task is cancelled.
    progressRepository.updateStatus(video.id, video.videoUrl, DownloadStatus.PAUSED)
    coordinator.cancelTask(context, video)
}

/** The form the Java callers launch: runs the job above. */
class PauseDownloadJob(private val context: Context, continuation: Continuation<*>?, private val video: InProgressVideo, private val viewModel: DownloadsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.pauseDownload(context, video)
}
