/*
 * Wraps the in-progress video DAO. progressData is the DAO's live list, typed for callers.
 * updateStatus writes one row's status through Room's coroutine support, on Room's write path.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.download.progress.InProgressVideo
import app.download.progress.DownloadStatus
import app.download.progress.InProgressVideoDao
import java.util.concurrent.Callable

/** The downloads in progress: the live list and the status writes. */
class ProgressRepository(@JvmField val dao: InProgressVideoDao) {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val progressData: LiveData<List<InProgressVideo>> = dao.allVideos as LiveData<List<InProgressVideo>>

    /** Sets the status of the row matched by both id and URL. */
    suspend fun updateStatus(videoId: Int, downloadUrl: String, status: DownloadStatus) {
        val database = dao.database as RoomDatabase
        // With true, Room runs the Callable as a write, and the function suspends until it
        // returns.
        CoroutinesRoom.execute(database, true, Callable {
            val updateStatus = dao.updateStatusStatement as SharedSQLiteStatement
            val statement = updateStatus.acquire()
            // The parameters follow the DAO's prepared UPDATE: 1 is the status as text from the
            // DAO, 2 the id and 3 the URL.
            statement.bindString(1, InProgressVideoDao.statusToString(dao, status))
            statement.bindLong(2, videoId.toLong())
            statement.bindString(3, downloadUrl)
            try {
                database.beginTransaction()
                try {
                    // When no row has both the id and the URL, nothing changes, and the call still
                    // succeeds.
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // The shared statement goes back to the DAO even when the update throws, so a
                // later call can acquire it again.
                updateStatus.release(statement)
            }
        })
    }
}
