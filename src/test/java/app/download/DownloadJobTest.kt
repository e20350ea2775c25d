/*
 * Runs whole downloads through the app against an HttpServer on a free loopback port. The server
 * serves an HTML page whose video tag points at a 150,000-byte clip. videoInfo asks yt-dlp for the
 * page's JSON and start hands it to DownloadStartJob; the tests then poll the in-progress and
 * finished tables and the view model's coordinator with waitFor. The server reads the gate latch
 * and clipStatus at request time, so a test sets them before starting a download to hold the clip
 * back or make it fail. tearDown opens the gate and waits for the app scope's jobs before it stops
 * the server and closes the shared database.
 */
package app.download

import videodownloader.downloadvideo.azdownloader.BrowserApp
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.job
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.room.RoomDatabase
import app.download.progress.InProgressVideo
import app.download.progress.DownloadStatus
import app.download.progress.DownloadedVideo
import app.download.progress.DownloadedVideoQuery
import app.download.AppSettings
import app.download.DownloadRepository
import app.downloads.DownloadsViewModel
import app.downloads.PauseDownloadJob
import app.downloads.RemoveDownloadJob
import app.downloads.StartDownloadJob
import com.sun.net.httpserver.HttpServer
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import formats.DownloadFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import videodownloader.downloadvideo.azdownloader.downloader.database.AppDatabase
import org.robolectric.shadows.ShadowDialog
import update.UpdateState
import app.browser.BrowserFragment
import app.ui.initYoutubeDl
import videodownloader.downloadvideo.azdownloader.DownloadService
import videodownloader.downloadvideo.azdownloader.HomeActivity
import videodownloader.downloadvideo.azdownloader.R
import viewmodel.DownloadStartJob
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import kotlin.random.Random

/** Downloads a page's video through the machine's yt-dlp, from a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class DownloadJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Seeded with 7 so every run serves the same bytes, which the first test compares byte for
     * byte with the saved file.
     */
    private val clip = Random(7).nextBytes(150_000)
    /**
     * A count of 0 lets clip requests through at once. Tests that need a download held open
     * replace it with a latch of 1 before starting.
     */
    private var gate = CountDownLatch(0)
    private var clipStatus = 200
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/page.html") { exchange ->
            val page = "<html><head><title>Clip${exchange.requestURI.query.orEmpty()}</title></head><body><video src=\"clip.mp4\"></video></body></html>".toByteArray()
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        createContext("/clip.mp4") { exchange ->
            gate.await()
            exchange.responseHeaders.add("Content-Type", "video/mp4")
            if (clipStatus != 200) {
                // A length of -1 sends the headers with no body.
                exchange.sendResponseHeaders(clipStatus, -1)
                exchange.close()
                return@createContext
            }
            exchange.sendResponseHeaders(200, clip.size.toLong())
            exchange.responseBody.use { it.write(clip) }
        }
        // With a pool, a clip held at the gate does not stop the page or other clips from being
        // served on other threads.
        executor = java.util.concurrent.Executors.newCachedThreadPool()
        start()
    }
    private val pageUrl = "http://127.0.0.1:${server.address.port}/page.html"
    private lateinit var viewModel: DownloadsViewModel

    @Before
    fun setUp() {
        // The clip is not a real video, so ffmpeg can't write metadata into it.
        AppSettings.settings.encode("embed_metadata", false)
        viewModel = DownloadsViewModel(app)
    }

    @After
    fun tearDown() {
        // Releases any held clip first; otherwise the joins below would wait out their 30 s
        // timeout.
        gate.countDown()
        // Downloads still running write to the database: let them end before it closes.
        runBlocking { withTimeoutOrNull(30_000) { BrowserApp.appScope.coroutineContext.job.children.forEach { it.join() } } }
        server.stop(0)
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun videoInfo(): DownloadFormat {
        // --dump-json makes yt-dlp print the video's info as JSON instead of downloading it.
        val out = YoutubeDL.getInstance().execute(YoutubeDLRequest(pageUrl).addOption("--dump-json")).out
        return DownloadRepository.json.decodeFromString(DownloadFormat.serializer(), out)
    }

    private fun start(info: DownloadFormat, pos: Int) = runBlocking {
        // pos names the file clip_<pos>. The queue test expects positions 0 to 2 to show up as the
        // ids of the pending tasks.
        DownloadStartJob(viewModel, info, info.formats!!, "clip_$pos", pos, null).invoke(this)
    }

    private fun rows(): List<InProgressVideo> = runBlocking(Dispatchers.IO) { viewModel.inProgressVideos.filterIsInstance<InProgressVideo>() }

    private fun downloaded(): List<DownloadedVideo> = runBlocking(Dispatchers.IO) {
        // Lists every id in downloaded_videos with a raw query, then loads each full row through
        // findDownloaded.
        val db = viewModel.downloadRepository.dao.sqlDatabase as RoomDatabase
        val cursor = db.query("SELECT id FROM downloaded_videos", null)
        val ids = cursor.use { generateSequence { if (it.moveToNext()) it.getInt(0) else null }.toList() }
        ids.map { id -> findDownloaded(id) }
    }

    private suspend fun findDownloaded(id: Int): DownloadedVideo {
        // The second binding limits the lookup to rows for this server's page URL. The false
        // passed below runs the query outside a transaction.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM downloaded_videos WHERE id = ? AND url = ?", 2)
        query.bindLong(1, id.toLong())
        query.bindString(2, pageUrl)
        return androidx.room.CoroutinesRoom.execute(viewModel.downloadRepository.dao.sqlDatabase, false, android.os.CancellationSignal(),
            DownloadedVideoQuery(viewModel.downloadRepository.dao, query, 3)) as DownloadedVideo
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls every 50 ms for up to 60 s, idling the main looper each round so posted work and
        // LiveData updates run. On timeout, check throws with the name of what was awaited.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
        // One last idle delivers whatever the met condition left queued for the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chosenFormatIsDownloadedIntoTheDownloadFolderAndMovesToTheFinishedTable() {
        val info = videoInfo()
        start(info, 0)
        // A finished row also counts, since a clip this small from loopback can finish before the
        // first poll.
        waitFor("the in-progress row") { rows().isNotEmpty() || downloaded().isNotEmpty() }

        waitFor("the finished row") { downloaded().isNotEmpty() }
        val video = downloaded().single()
        // The file is saved in DownloadPaths.downloadDirectory as clip_0.mp4: the name passed to
        // start plus the .mp4 extension.
        assertEquals(File(storage.DownloadPaths.downloadDirectory, "clip_0.mp4").path, video.path)
        assertArrayEquals(clip, File(video.path!!).readBytes())
        waitFor("the in-progress row to go") { rows().isEmpty() && viewModel.coordinator.pendingTasks.value.isEmpty() }
        waitFor("the counts") { viewModel.completedCount.value == 1 }
        assertEquals(0, viewModel.activeCount.value)
        assertEquals(video, viewModel.downloadEvent.value)
    }

    @Test
    fun aFourthDownloadWaitsInTheQueueUntilOneEnds() {
        val info = videoInfo()
        // With the gate at 1 no clip can finish, so all four starts stay in flight: three become
        // pending tasks and the fourth waits in the queue.
        gate = CountDownLatch(1)
        (0..3).forEach { start(info, it) }
        assertEquals(3, viewModel.coordinator.pendingTasks.value.size)
        assertEquals(1, viewModel.coordinator.queue.size)
        assertEquals(setOf("0", "1", "2"), viewModel.coordinator.pendingTasks.value.values.map { it.id.toString() }.toSet())

        gate.countDown()
        // Once the gate opens, all four downloads, including the queued one, must end as finished
        // rows.
        waitFor("all four downloads") { downloaded().size == 4 }
        assertTrue(viewModel.coordinator.queue.isEmpty())
    }

    @Test
    fun aMissingClipEndsInError() {
        val info = videoInfo()
        // Clip requests now answer 404 with no body, so the download cannot fetch the clip.
        clipStatus = 404
        start(info, 0)
        // the status is written before the task leaves the queue: wait for both
        waitFor("the error status") { rows().singleOrNull()?.status == DownloadStatus.ERROR && viewModel.coordinator.pendingTasks.value.isEmpty() }
        assertTrue(downloaded().isEmpty())
    }

    @Test
    fun pauseResumeAndRemoveActOnARunningDownload() {
        val info = videoInfo()
        // Holding the clip keeps the download running long enough to pause, resume and remove it.
        gate = CountDownLatch(1)
        start(info, 0)
        waitFor("the in-progress row") { rows().isNotEmpty() }
        val row = rows().single()
        assertEquals(DownloadStatus.DOWNLOADING, row.status)
        waitFor("the job") { viewModel.coordinator.activeJobs.containsKey(row.taskId) }

        runBlocking { PauseDownloadJob(app, null, row, viewModel).invoke(this) }
        // A pause must leave the row PAUSED and clear both the pending task and the active job.
        waitFor("the pause") { rows().single().status == DownloadStatus.PAUSED && viewModel.coordinator.pendingTasks.value.isEmpty() }
        assertTrue(viewModel.coordinator.activeJobs.isEmpty())

        // The row is read again so the resume job gets its current PAUSED status.
        runBlocking { StartDownloadJob(app, null, rows().single(), viewModel).invoke(this) }
        waitFor("the resume") { rows().single().status == DownloadStatus.DOWNLOADING && viewModel.coordinator.activeJobs.containsKey(row.taskId) }

        runBlocking { RemoveDownloadJob(app, null, rows().single(), viewModel).invoke(this) }
        waitFor("the removal") { rows().isEmpty() && viewModel.coordinator.pendingTasks.value.isEmpty() }
        // The gate opens only after removal, then 500 ms pass, to check that the removed download
        // writes no row to either table.
        gate.countDown()
        Thread.sleep(500)
        assertTrue(rows().isEmpty())
        assertTrue(downloaded().isEmpty())
    }

    @Test
    fun twoDownloadsFromTheAppsStartLeaveNoNotificationAndStopTheService() {
        // Granted so the app may post notifications; the end of the test checks that none are
        // left.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val home = Robolectric.buildActivity(HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The browser is the primary navigation fragment of the nav host's child fragment manager.
        val browser = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment as BrowserFragment
        waitFor("the tab") { browser.presenter.webViewHolder != null }
        gate = CountDownLatch(1)
        for (page in listOf("1", "2")) {
            // ?1 and ?2 give each page its own title, and GO on the search field loads it.
            browser.binding.search.setText("$pageUrl?$page")
            browser.binding.search.onEditorAction(EditorInfo.IME_ACTION_GO)
            // The pulse view becomes visible once the page's video is found.
            waitFor("the video of page $page") { browser.binding.pulseView.visibility == View.VISIBLE }
            browser.binding.showDlOptionsBtn.performClick()
            waitFor("the sheet") { ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.download_btn) != null } }
            ShadowDialog.getLatestDialog().requireViewById<View>(R.id.download_btn).performClick()
        }
        // The gate holds both clips, so both downloads are pending at once.
        waitFor("both downloads to start") { browser.viewModel.coordinator.pendingTasks.value.size == 2 }
        gate.countDown()

        var stopped: Intent? = null
        // nextStoppedService gives the intent of a service stopped since the last call, or null.
        waitFor("the service to stop") { stopped = shadowOf(app).nextStoppedService; stopped != null }
        assertEquals(DownloadService::class.java.name, stopped!!.component!!.className)
        assertEquals(2, browser.viewModel.completedCount.value)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun theWeeklyUpdateCheckStoresTheTimeOnlyWhenTheProgramAnswers() {
        // The check the app's start ran: without the update server the program's update fails.
        runBlocking { BrowserApp.appScope.coroutineContext.job.children.forEach { it.join() } }
        // 0 means no check time has been stored yet.
        assertEquals(0L, UpdateState.lastUpdateTime())

        // An executable shell script that only prints that yt-dlp is up to date.
        val upToDate = File.createTempFile("yt-dlp", null).apply { writeText("#!/bin/sh\necho 'yt-dlp is up to date (stable@2023.03.04)'\n"); setExecutable(true); deleteOnExit() }
        // setProperty returns the previous value, which the finally block puts back.
        val executable = System.setProperty("youtubedl.executable", upToDate.path)
        try {
            runBlocking { initYoutubeDl(app as BrowserApp) }
        } finally {
            System.setProperty("youtubedl.executable", executable)
        }
        assertTrue(UpdateState.lastUpdateTime() > 0)
    }
}
