package app.downloads

import android.content.Context
import app.callback.DownloadCallback
import app.download.progress.InProgressVideo
import app.download.progress.DownloadStatus
import app.download.DownloadStatusMarker
import app.ui.PendingStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import videodownloader.downloadvideo.azdownloader.BrowserApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the video at once while fewer than three tasks are tracked, otherwise queues it,
 * then marks it as downloading.
 */
suspend fun DownloadsViewModel.startDownload(context: Context, video: InProgressVideo) {
    val coordinator = coordinator
    val callback = DownloadCallback(1, this)

    // The status update runs on the app-wide scope, not this caller's. It may finish after the
    // rest of this function.
    BrowserApp.appScope.launch(Dispatchers.IO) {
        DownloadStatusMarker(coordinator, video).resume()
    }

    // At most three tasks run at once; further ones wait in the queue.
    if (coordinator.pendingTasks.value.size >= 3) {
        // A queued start keeps the same context and callback for when it runs later.
        coordinator.queue.add(PendingStart(coordinator, context, video, callback, 2))
    } else {
        coordinator.startTask(context, video, callback)
    }
    // DOWNLOADING is recorded whether the task started at once or was queued.
    progressRepository.updateStatus(video.id, video.videoUrl, DownloadStatus.DOWNLOADING)
}

/** The form the Java callers launch: runs the job above. */
class StartDownloadJob(private val context: Context, continuation: Continuation<*>?, private val video: InProgressVideo, private val viewModel: DownloadsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.startDownload(context, video)
}
