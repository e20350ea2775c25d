package app.download2

import android.content.Context
import android.os.Bundle
import app.download.format.DownloadFormat
import app.download.progress.AudioFormatSelection
import app.download.progress.DownloadedVideo
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.serialization.json.Json
import java.net.URL

internal class DownloadFailureReporter(
    private val task: AudioFormatSelection,
    private val context: Context,
    private val request: DownloadFormat,
    private val taskId: String,
    private val repository: DownloadTaskManager,
    private val listener: (DownloadedVideo) -> Unit,
    private val retryCount: Int,
) {
    suspend fun run() {
        // A malformed preferenceJson throws here, before any download starts.
        val preference = Json.decodeFromString(DownloadPreference.serializer(), task.preferenceJson)
        // Failure comes back in the returned Result rather than as a thrown exception.
        val result = VideoDownloader.download(
            context = context,
            item = request,
            exePath = "",
            notificationId = 0,
            key = taskId,
            info = preference,
            videoId = task.id,
            errorAutoHide = { _, _ ->
                traincopy(context, taskId, repository, listener, error = true)
            },
            progressEvent = ShowProgressNotification(
                context = context,
                key = taskId,
                task = task,
                request,
                repository = repository,
                retryCount = retryCount
            )
        )

        // Only a failed result is logged; a successful one reports nothing here.
        result.exceptionOrNull()?.let {
            val bundle = Bundle().apply {
                // Only the host goes into the event, so paths and query strings stay out of
                // analytics.
                putString("host", URL(request.url).host)
            }
            FirebaseAnalytics.getInstance(context).logEvent("download_failed", bundle)
        }
    }

}
