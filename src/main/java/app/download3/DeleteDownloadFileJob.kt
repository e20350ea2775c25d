package app.download3

import app.download.progress.DownloadDao
import app.download.progress.DownloadedVideo
import app.download.progress.VideoDeleteTask
import androidx.room.CoroutinesRoom
import java.io.File

/**
 * Runs the video's delete task on the database, then deletes its file.
 */
suspend fun DownloadsViewModel.deleteDownloadFile(download: DownloadedVideo) {
    val dao = downloadRepository.dao as DownloadDao
    // The database task runs before the file is deleted.
    CoroutinesRoom.execute(dao.database, true, VideoDeleteTask(dao, download, 1))

    // A null path skips file deletion.
    download.path?.let {
        File(it).delete()
    }
}
