/*
 * Runs one download. It decodes the task's stored preference JSON and passes the format to
 * DownloadRepository.download, along with a notification-based progress callback and an error
 * callback that marks the row failed through DownloadStatusMarker. Once the call returns, a
 * success value is handed to DownloadSuccessHandler. A failure held in the result is logged as a
 * "download_failed" analytics event tagged with the video's host.
 */
package app.download

import android.content.Context
import android.os.Bundle
import formats.DownloadFormat
import app.download.progress.InProgressVideo
import app.download.progress.DownloadedVideo
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.serialization.json.Json
import kotlinx.coroutines.CoroutineScope
import java.net.URL

internal class DownloadRunner(
    private val task: InProgressVideo,
    private val context: Context,
    private val request: DownloadFormat,
    private val taskId: String,
    private val manager: DownloadTaskManager,
    private val listener: (DownloadedVideo) -> Unit,
    private val videoId: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the runner be passed wherever a suspend block taking a CoroutineScope is expected; the
     * scope itself is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val preference = Json.decodeFromString(DownloadPreferences.Companion.serializer(), task.preferenceJson)
        val result = DownloadRepository.download(
            context = context,
            item = request,
            exePath = "",
            notificationId = 0,
            key = taskId,
            info = preference,
            videoId = task.id,
            onError = { _, _ ->
                DownloadStatusMarker(manager, task).fail(context)
            },
            progressEvent = ShowProgressNotification(
                context,
                taskId,
                task,
                request,
                manager,
                videoId
            )
        )

        // A Result holds either a value or an exception, never both, so exactly one of these two
        // branches runs.
        result.getOrNull()?.let { DownloadSuccessHandler(manager, taskId, it, context, listener).run() }
        result.exceptionOrNull()?.let {
            val bundle = Bundle().apply {
                // URL(...) throws MalformedURLException when videoUrl is not a well-formed
                // absolute URL, so in that case the failure event is not logged.
                putString("host", URL(task.videoUrl).host)
            }
            FirebaseAnalytics.getInstance(context).logEvent("download_failed", bundle)
        }
    }

}
