package app.downloads

import android.content.Context
import app.download.progress.InProgressVideo
import app.download.progress.InProgressVideoInserter
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the in-progress table task for the video, then cancels its coordinator task.
 */
suspend fun DownloadsViewModel.removeDownload(context: Context, video: InProgressVideo) {
    val dao = progressRepository.dao
    // The in-progress table write is issued before the coordinator task is cancelled.
    CoroutinesRoom.execute(dao.database as androidx.room.RoomDatabase, true, InProgressVideoInserter(dao, video, 1))
    coordinator.cancelTask(context, video)
}

/** The form the Java callers launch: runs the job above. */
class RemoveDownloadJob(private val context: Context, continuation: Continuation<*>?, private val video: InProgressVideo, private val viewModel: DownloadsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeDownload(context, video)
}
