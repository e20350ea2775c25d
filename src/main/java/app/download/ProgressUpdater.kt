package app.download

import formats.DownloadFormat
import app.download.progress.InProgressVideoDao
import app.download.progress.InProgressVideoProgressUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import androidx.room.CoroutinesRoom

internal class ProgressUpdater(
    private val request: DownloadFormat,
    private val manager: DownloadTaskManager,
    private val videoId: Int,
    private val progressValue: Float,
    private val progressText: String,
    private val taskKey: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Without a URL nothing is written: neither the stored progress nor the pending task map
        // changes. The row is keyed by the page's URL, as newDownloadJob stores it.
        val pivotUrl = request.webpageUrl ?: request.originalUrl ?: return
        // Persist the new progress first, then mirror it into the pending task map.
        val dao = manager.progressRepository.dao
        CoroutinesRoom.execute(dao.database as androidx.room.RoomDatabase, true, InProgressVideoProgressUpdater(dao, progressValue, progressText, videoId, pivotUrl))
        // Only a task already present under taskKey is updated; an absent key leaves the map as is
        // rather than adding an entry. The lambda may run more than once under contention.
        manager.pendingTasks.update { tasks ->
            tasks[taskKey]?.let {
                tasks + (taskKey to it.copy(
                    progress = progressValue,
                    progressText = progressText
                ))
            } ?: tasks
        }
    }

}
