package app.downloads

import app.download.progress.DownloadedVideo
import app.download.progress.DownloadedVideoWriteTask
import androidx.room.CoroutinesRoom
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the video's delete task on the database, then deletes its file.
 */
suspend fun DownloadsViewModel.deleteDownloadFile(download: DownloadedVideo) {
    val dao = downloadRepository.dao
    // The database task runs before the file is deleted.
    CoroutinesRoom.execute(dao.sqlDatabase, true, DownloadedVideoWriteTask(dao, download, 0))

    // A null path skips file deletion.
    download.path?.let {
        File(it).delete()
    }
}

/** The form the Java callers launch: runs the job above. */
class DeleteDownloadFileJob(continuation: Continuation<*>?, private val download: DownloadedVideo, private val viewModel: DownloadsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteDownloadFile(download)
}
