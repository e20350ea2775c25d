/*
 * Builds a coroutine job that removes a downloaded video's record from the repository and then
 * deletes its file when a path is set. DeleteFileJob runs that job for Java callers.
 */
package app.downloads

import app.download.progress.DownloadedVideo
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

internal fun deleteFileJob(
    entity: DownloadedVideo,
    viewModel: PrivateVideosViewModel,
): suspend CoroutineScope.() -> Unit = {
    viewModel.downloadRepository.delete(entity)
    entity.path?.let {
        // The result of delete is ignored, so a missing file leaves the record removed anyway.
        File(it).delete()
    }
}

/** The form the Java callers launch: runs the job above. */
class DeleteFileJob(continuation: Continuation<*>?, private val entity: DownloadedVideo, private val viewModel: PrivateVideosViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteFileJob(entity, viewModel)(scope)
}
