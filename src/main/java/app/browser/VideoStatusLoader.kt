/*
 * Fills two reference holders by running two Room queries, each bound to the url, first against
 * the download database and then against the in-progress database. Results are written through the
 * holders rather than returned, so the caller reads them after the call.
 */
package app.browser

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.download.progress.DownloadDao
import app.download.progress.DownloadedVideoQuery
import app.download.progress.InProgressVideoDao
import app.download.progress.InProgressVideosQuery
import app.download.progress.InProgressVideo
import app.download.progress.DownloadedVideo
import kotlin.jvm.internal.Ref

// Looks up the downloaded entry and then the in-progress entry stored for the given url.
suspend fun BrowserFragment.loadVideoStatus(
    downloadedVideos: Ref.ObjectRef<DownloadedVideo?>,
    url: String?,
    inProgressVideos: Ref.ObjectRef<InProgressVideo?>
) {
    val downloadDao = viewModel.downloadRepository.dao as DownloadDao
    val downloadedQuery = RoomSQLiteQuery.acquire("SELECT * FROM downloaded_videos WHERE url = ?", 1)
    // A null url is bound as SQL NULL; because an equality test against NULL is never true in SQL,
    // that query finds no row.
    if (url == null) {
        downloadedQuery.bindNull(1)
    } else {
        downloadedQuery.bindString(1, url)
    }
    downloadedVideos.element = CoroutinesRoom.execute(
        downloadDao.sqlDatabase,
        false,
        CancellationSignal(),
        DownloadedVideoQuery(downloadDao, downloadedQuery, 3)
    ) as DownloadedVideo?
    val inProgressDao = viewModel.progressRepository.dao as InProgressVideoDao
    val inProgressQuery = RoomSQLiteQuery.acquire("SELECT * FROM in_progress_videos WHERE videoUrl = ?", 1)
    if (url == null) {
        inProgressQuery.bindNull(1)
    } else {
        inProgressQuery.bindString(1, url)
    }
    // The in-progress query yields a list; only its first row is kept, and an empty list leaves
    // the holder null.
    inProgressVideos.element = CoroutinesRoom.execute(
        inProgressDao.database as androidx.room.RoomDatabase,
        false,
        CancellationSignal(),
        InProgressVideosQuery(inProgressDao, inProgressQuery, 1)
    ).let { (it as List<*>).firstOrNull() as InProgressVideo? }
}
