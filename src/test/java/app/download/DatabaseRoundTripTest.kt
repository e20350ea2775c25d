/*
 * Writes rows into the app's Room database and reads them back through the repositories of a
 * DownloadsViewModel. Rows are written either with CoroutinesRoom.execute and the inserter,
 * progress-updater and write-task objects, or with repository calls. Each execute call
 * dereferences AppDatabase.instance with !!, so the view model must have set it by then. Reads
 * come straight from the view model's list on the IO dispatcher, or from LiveData through await,
 * which pumps Robolectric's main looper. After each test the shared instance is closed and nulled
 * so the next test does not reuse it.
 */
package app.download

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import app.download.progress.InProgressVideo
import app.download.progress.DownloadStatus
import app.download.progress.DownloadedVideo
import app.download.progress.InProgressVideoInserter
import app.download.progress.InProgressVideoProgressUpdater
import app.download.progress.DownloadedVideoWriteTask
import app.downloads.DownloadsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import videodownloader.downloadvideo.azdownloader.downloader.database.AppDatabase

@RunWith(RobolectricTestRunner::class)
class DatabaseRoundTripTest {
    private val app = RuntimeEnvironment.getApplication()
    private val viewModel = DownloadsViewModel(app)
    /**
     * Starts at progress 0f with empty progress text and DOWNLOADING. After the first test's
     * updates, only progress, progressText and status are expected to have changed.
     */
    private val row = InProgressVideo(2, "http://127.0.0.1/page", "2x", "clip_2", null, null, 3.0, 10, 0f, "", "{}", "{}", 5, DownloadStatus.DOWNLOADING)

    @After
    fun close() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /** Room fills its LiveData on a background thread: waits until the value is [expected]. */
    private fun <T> LiveData<T>.await(expected: T): T? {
        // Room's LiveData runs its query only while it has an active observer, so an empty one is
        // attached. It is never removed.
        observeForever { }
        // Up to 100 rounds of 20 ms, about 2 s. On timeout the last value is returned, so the
        // caller's assertEquals shows what was there.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (value == expected) return value
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun inProgressRowTakesOnlyRisingProgressAndItsStatus() = runBlocking {
        val dao = viewModel.progressRepository.dao
        CoroutinesRoom.execute(AppDatabase.instance!!, true, InProgressVideoInserter(dao, row, 0))
        CoroutinesRoom.execute(AppDatabase.instance!!, true, InProgressVideoProgressUpdater(dao, 40f, "40%", 2, row.videoUrl))
        // 30 is lower than the 40 already stored, and the assertion below expects 40 and its text
        // to remain.
        CoroutinesRoom.execute(AppDatabase.instance!!, true, InProgressVideoProgressUpdater(dao, 30f, "30%", 2, row.videoUrl))
        viewModel.progressRepository.updateStatus(2, row.videoUrl, DownloadStatus.PAUSED)

        val stored = withContext(Dispatchers.IO) { viewModel.inProgressVideos.single() as InProgressVideo }
        assertEquals(row.copy(progress = 40f, progressText = "40%", status = DownloadStatus.PAUSED), stored)
        assertEquals(listOf(stored), viewModel.progressUpdates.await(listOf(stored)))
    }

    @Test
    fun finishedVideoMovesToThePrivateListAndIsDeleted() = runBlocking {
        val repository = viewModel.downloadRepository
        val video = DownloadedVideo(2, row.videoUrl, "clip_2", "/x/clip_2.mp4", 3.0, 10, 5, false)
        CoroutinesRoom.execute(AppDatabase.instance!!, true, DownloadedVideoWriteTask(repository.dao, video, 1))
        assertEquals(listOf(video), repository.allDownloads.await(listOf(video)))

        repository.updatePath(2, row.videoUrl, true, "/x/clip_2")
        val moved = DownloadedVideo(2, row.videoUrl, "clip_2", "/x/clip_2", 3.0, 10, 5, true)
        // After updatePath with true, the row shows up in privateDownloads with the new path and
        // drops out of allDownloads, as the next assertion checks.
        assertEquals(listOf(moved), repository.privateDownloads.await(listOf(moved)))
        assertEquals(emptyList<DownloadedVideo>(), repository.allDownloads.await(emptyList()))

        repository.delete(moved)
        assertEquals(emptyList<DownloadedVideo>(), repository.privateDownloads.await(emptyList()))
    }
}
