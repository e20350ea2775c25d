package app.download2

import app.download.format.DownloadFormat
import app.download.progress.InProgressVideoDao
import app.download.progress.InProgressVideoProgressUpdater
import kotlinx.coroutines.flow.update
import androidx.room.CoroutinesRoom

internal class ProgressUpdater(
    private val request: DownloadFormat,
    private val repository: DownloadTaskManager,
    private val retryCount: Int,
    private val progressValue: Float,
    private val progressText: String,
    private val taskKey: String,
) {
    suspend fun run() {
        // Without a URL nothing is written: neither the stored progress nor the pending task map
        // changes.
        val pivotUrl = request.url ?: return
        // Persist the new progress first, then mirror it into the pending task map.
        val dao = repository.database.dao as InProgressVideoDao
        CoroutinesRoom.execute(dao.db, true, InProgressVideoProgressUpdater(dao, progressValue, progressText, retryCount, pivotUrl))
        // Only a task already present under taskKey is updated; an absent key leaves the map as is
        // rather than adding an entry. The lambda may run more than once under contention.
        repository.pendingTasks.update { tasks ->
            tasks[taskKey]?.let {
                tasks + (taskKey to it.copy(
                    currentProgress = progressValue,
                    progressText = progressText
                ))
            } ?: tasks
        }
    }

}
