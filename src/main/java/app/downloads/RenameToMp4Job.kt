/*
 * Builds a job that gives a downloaded video's file an .mp4 ending and stores the new path.
 * RenameToMp4Job runs it for Java callers.
 */
package app.downloads

import app.download.progress.DownloadedVideo
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

internal fun renameToMp4Job(
    entity: DownloadedVideo,
    viewModel: PrivateVideosViewModel,
): suspend CoroutineScope.() -> Unit = job@{
    val path = entity.path ?: return@job
    val old = File(path)
    // For example, clip.webm becomes clip.webm.mp4, while clip.mp4 stays as it is.
    val newPath = if (!path.endsWith(".mp4")) path + ".mp4" else path
    val new = File(newPath)
    // The path is stored even if the file is missing or renameTo fails.
    if (old.exists()) old.renameTo(new)
    viewModel.downloadRepository.updatePath(entity.id, entity.url, false, newPath)
}

/** The form the Java callers launch: runs the job above. */
class RenameToMp4Job(continuation: Continuation<*>?, private val entity: DownloadedVideo, private val viewModel: PrivateVideosViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = renameToMp4Job(entity, viewModel)(scope)
}
