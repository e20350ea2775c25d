/*
 * Inserts the task's in-progress row inside a Room transaction, passing the manager's progress
 * DAO, the task and 0 to InProgressVideoInserter.
 */
package app.download

import app.download.progress.InProgressVideo
import app.download.progress.InProgressVideoDao
import app.download.progress.InProgressVideoInserter
import androidx.room.CoroutinesRoom

internal class InProgressVideoSaver(
    private val manager: DownloadTaskManager,
    private val task: InProgressVideo,
) {

    suspend fun run() {
        val dao = manager.progressRepository.dao
        CoroutinesRoom.execute(dao.database as androidx.room.RoomDatabase, true, InProgressVideoInserter(dao, task, 0))
    }
}
