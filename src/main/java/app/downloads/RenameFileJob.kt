/*
 * Moves a downloaded video's file to the path toPrivatePath derives from it and saves that path.
 * RenameFileJob hands moveToPrivate the video's id and url, and the row is read through Room. The
 * rename and the update then run in a viewModelScope coroutine on Dispatchers.IO, so the call
 * returns before the move is done.
 */
package app.downloads

import android.os.CancellationSignal
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import app.download.progress.DownloadedVideo
import app.download.progress.DownloadedVideoQuery
import androidx.room.CoroutinesRoom
import app.text.toPrivatePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the downloaded video; if found, moves its file to the final path in the background
 * and stores that path, marked private, in the repository.
 */
suspend fun DownloadsViewModel.moveToPrivate(videoId: Int, url: String?) {
    val dao = downloadRepository.dao
    val sql = "SELECT * FROM downloaded_videos WHERE id = ? AND url = ?"
    // Two argument slots, one per placeholder: slot 1 takes the id and slot 2 the url.
    val statement = RoomSQLiteQuery.acquire(sql, 2)
    var _argIndex = 1
    statement.bindLong(_argIndex, videoId.toLong())
    _argIndex = 2
    // A null url is bound as SQL NULL, and url = NULL is never true in SQL, so no row is found and
    // nothing is moved.
    if (url == null) {
        statement.bindNull(_argIndex)
    } else {
        statement.bindString(_argIndex, url)
    }
    val _cancellationSignal = CancellationSignal()

    val found = CoroutinesRoom.execute(dao.sqlDatabase, false, _cancellationSignal, DownloadedVideoQuery(dao, statement, 3)) as DownloadedVideo?
    found?.let { video ->
        viewModelScope.launch(Dispatchers.IO) {
            video.path?.let { rawPath ->
                val file = File(rawPath)
                val newPath = rawPath.toPrivatePath()
                val newFile = File(newPath)
                // Only an existing file is renamed, but the new path is stored either way.
                if (file.exists()) {
                    file.renameTo(newFile)
                }
                downloadRepository.updatePath(video.id, video.url, true, newPath)
            }
        }
    }
}

/** The form the Java callers launch: runs the job above. */
class RenameFileJob(continuation: Continuation<*>?, private val video: DownloadedVideo, private val viewModel: DownloadsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.moveToPrivate(video.id, video.url)
}
