/*
 * Drives the in-progress tab under Robolectric with the real Room database and the fragment's own
 * view model. setUp builds the host, which adds the fragment synchronously, and takes its view
 * model from it. Tests write rows either directly through the DAO inserter or by starting a real
 * download against a local HTTP server. They read rows back with stored(), while rows() waits for
 * the adapter count and lays out the list so that view holders exist. waitFor runs the paused main
 * looper between polls so that database and UI updates posted there can land. tearDown joins the
 * app-scope jobs, stops any server, then clears and drops the shared database instance.
 */
package videodownloader.downloadvideo.azdownloader

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.room.CoroutinesRoom
import app.download.progress.InProgressVideo
import app.download.progress.DownloadStatus
import app.download.progress.InProgressVideoInserter
import app.download.AppSettings
import app.download.DownloadRepository
import app.downloads.DownloadsViewModel
import app.ui.list.InProgressViewHolder
import com.sun.net.httpserver.HttpServer
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import formats.DownloadFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import videodownloader.downloadvideo.azdownloader.downloader.database.AppDatabase
import viewmodel.DownloadStartJob
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

/** The in-progress tab, hosted in a plain activity, over the real database and view model. */
@RunWith(RobolectricTestRunner::class)
class ProgressFragmentTest {
    /**
     * Sets the app theme before super.onCreate so AppCompat and the fragment's layout resolve
     * their themed attributes, then hosts the fragment in a container whose id is generated at run
     * time.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_App)
            super.onCreate(savedInstanceState)
            val container = FrameLayout(this).apply { id = View.generateViewId() }
            setContentView(container)
            // commitNow makes the fragment present as soon as setup() returns, so setUp can take
            // it with single(); a second fragment would make single() throw.
            supportFragmentManager.beginTransaction().add(container.id, ProgressFragment()).commitNow()
        }
    }

    private lateinit var fragment: ProgressFragment
    private lateinit var viewModel: DownloadsViewModel
    /**
     * Only the download test creates a server; tearDown stops it when one was set.
     */
    private var server: HttpServer? = null

    @Before
    fun setUp() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        fragment = host.supportFragmentManager.fragments.single() as ProgressFragment
        viewModel = fragment.viewModel
    }

    @After
    fun tearDown() {
        // A cancelled download still ends on the app scope: let it finish before the tables are cleared.
        runBlocking { withTimeoutOrNull(10_000) { BrowserApp.appScope.coroutineContext.job.children.forEach { it.join() } } }
        server?.stop(0)
        // The database file outlives the test: the next one starts from empty tables and its own
        // instance, while a late write of this one still finds its instance open.
        runBlocking(Dispatchers.IO) { AppDatabase.instance?.clearAllTables() }
        AppDatabase.instance = null
    }

    /**
     * Checks the condition, and while it is false idles the main looper, fails with
     * IllegalStateException naming what once 60 s have passed, and sleeps 20 ms so background
     * threads can progress.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * Keeps only InProgressVideo entries from the view model's list, so items of any other kind in
     * it are dropped; the read runs on the IO dispatcher.
     */
    private fun stored(): List<InProgressVideo> =
        runBlocking(Dispatchers.IO) { viewModel.inProgressVideos.filterIsInstance<InProgressVideo>() }

    /** The rows on screen once the list holds [count] items, newest first. */
    private fun rows(count: Int): List<InProgressViewHolder> {
        waitFor("$count rows") { fragment.adapter.itemCount == count }
        val list = fragment.binding.videoList
        // Until it is measured and laid out, a RecyclerView has no size and creates no holders; an
        // exact 1080x2400 pass creates holders for the few rows these tests use, so the cast below
        // gets non-null holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        return (0 until count).map { list.findViewHolderForAdapterPosition(it) as InProgressViewHolder }
    }

    /**
     * Builds a stored row whose page URL, task id and title all derive from id; the 65.0 duration
     * is the value expected on screen as 1:05, and line is the download's last output line.
     */
    private fun row(id: Int, status: DownloadStatus, progress: Float, line: String?) = InProgressVideo(
        id, "http://127.0.0.1:9/page$id", "task$id", "clip $id", null, null, 65.0, 10, progress, line, "{}", "{}", id.toLong(), status)

    @Test
    fun rowsShowTheirProgressAndStatus() {
        // Before any row exists, the empty view shows and the list is gone.
        waitFor("the empty view") { fragment.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.videoList.visibility)

        val dao = viewModel.progressRepository.dao
        // Each row goes through the DAO inserter inside a Room transaction (true), with ids 1, 2,
        // 3 in that order.
        runBlocking {
            listOf(row(1, DownloadStatus.ERROR, 3f, null), row(2, DownloadStatus.PAUSED, 20f, "[download]  20.0% of 10.00MiB at 1.00MiB/s ETA 00:08"),
                row(3, DownloadStatus.DOWNLOADING, 45f, "[download]  45.0% of ~ 10.00MiB at 2.00MiB/s ETA 00:03 (frag 4/9)"))
                .forEach { CoroutinesRoom.execute(AppDatabase.instance!!, true, InProgressVideoInserter(dao, it, 0)) }
        }
        // The list is newest first, so holders 0, 1, 2 are ids 3 (downloading), 2 (paused) and 1
        // (error).
        val (running, paused, failed) = rows(3).map { it.binding }
        assertEquals(View.GONE, fragment.binding.emptyView.visibility)

        assertEquals("clip 3", running.titleText.text.toString())
        assertEquals("1:05", running.durationText.text.toString())
        assertEquals(45, running.progressIndicator.progress)
        // From "45.0% of ~ 10.00MiB at 2.00MiB/s ETA 00:03 (frag 4/9)", the progress text keeps
        // size and percentage without the "~" marker, and the status text keeps only speed and
        // ETA, dropping the fragment count.
        assertEquals("45.0% of 10.00MiB", running.progressText.text.toString())
        assertEquals("2.00MiB/s, ETA 00:03", running.statusText.text.toString())
        assertEquals(View.VISIBLE, running.pauseButton.visibility)
        assertEquals(View.GONE, running.resumeButton.visibility)

        assertEquals("20.0% of 10.00MiB", paused.progressText.text.toString())
        // A paused row shows "Paused" rather than the speed and ETA its line still carries.
        assertEquals("Paused", paused.statusText.text.toString())
        assertEquals(View.GONE, paused.pauseButton.visibility)
        assertEquals(View.VISIBLE, paused.resumeButton.visibility)

        // The error row has no output line, shows "Link expired" in the error colour, and offers
        // neither pause nor resume.
        assertEquals("Link expired", failed.statusText.text.toString())
        assertEquals(fragment.requireContext().getColor(R.color.error_red), failed.statusText.currentTextColor)
        assertEquals(View.GONE, failed.pauseButton.visibility)
        assertEquals(View.GONE, failed.resumeButton.visibility)
    }

    /** Tab destinations that only record where the app went. */
    @Navigator.Name("tab")
    class TabNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun openWebButtonOpensTheSourcePageInTheBrowserTab() {
        // The graph holds only the progress and browser tab ids and starts at progress; attaching
        // the controller to the fragment's view lets a lookup from that view find it.
        val navController = NavHostController(fragment.requireContext())
        val tabs = TabNavigator()
        navController.navigatorProvider.addNavigator(tabs)
        // A graph needs the provider's NavGraphNavigator, which NavHostController registers by
        // itself.
        navController.graph = NavGraph(navController.navigatorProvider.getNavigator(androidx.navigation.NavGraphNavigator::class.java)).apply {
            addDestinations(NavDestination(tabs).apply { id = R.id.navigation_progress }, NavDestination(tabs).apply { id = R.id.navigation_browser })
            setStartDestination(R.id.navigation_progress)
        }
        Navigation.setViewNavController(fragment.requireView(), navController)
        runBlocking { CoroutinesRoom.execute(AppDatabase.instance!!, true, InProgressVideoInserter(viewModel.progressRepository.dao, row(4, DownloadStatus.PAUSED, 0f, null), 0)) }

        // The click must move to the browser tab with the row's page URL as the new_tab_url
        // argument.
        rows(1).single().binding.openWebButton.performClick()
        assertEquals(R.id.navigation_browser, navController.currentDestination!!.id)
        assertEquals("http://127.0.0.1:9/page4", navController.currentBackStackEntry!!.arguments!!.getString("new_tab_url"))
    }

    @Test
    fun pauseResumeAndRemoveFromTheRowActOnARunningDownload() {
        // Blocks the clip response until the end of the test, so the download is still running
        // through pause, resume and removal.
        val gate = CountDownLatch(1)
        // Port 0 lets the OS pick a free port, which the request URL below reads back from the
        // server address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The page's only media is a video tag with a relative src, which the extractor
            // resolves against the page URL.
            createContext("/page.html") { exchange ->
                val page = "<html><head><title>Clip</title></head><body><video src=\"clip.mp4\"></video></body></html>".toByteArray()
                exchange.sendResponseHeaders(200, page.size.toLong())
                exchange.responseBody.use { it.write(page) }
            }
            createContext("/clip.mp4") { exchange ->
                gate.await()
                exchange.sendResponseHeaders(200, 1000)
                exchange.responseBody.use { it.write(ByteArray(1000)) }
            }
            // Without an executor the server handles exchanges on its own thread, where the
            // blocked clip handler would stall every later request.
            executor = java.util.concurrent.Executors.newCachedThreadPool()
            start()
        }
        AppSettings.settings.encode("embed_metadata", false)
        // --dump-json makes the extractor print the page info as JSON, which is decoded into the
        // same DownloadFormat type the app downloads from.
        val out = YoutubeDL.getInstance().execute(YoutubeDLRequest("http://127.0.0.1:${server!!.address.port}/page.html").addOption("--dump-json")).out
        val info = DownloadRepository.json.decodeFromString(DownloadFormat.serializer(), out)
        // Starts the download through the app's own start job; the two waits below expect it to
        // store one row and register its task as an active job.
        runBlocking { DownloadStartJob(viewModel, info, info.formats!!, "clip_0", 0, null).invoke(this) }
        waitFor("the row") { stored().isNotEmpty() }
        val taskId = stored().single().taskId
        waitFor("the running job") { viewModel.coordinator.activeJobs.containsKey(taskId) }

        // Pausing must both mark the row PAUSED and end its job; the holder is looked up again
        // after each action, since the list rebinds when the row changes.
        rows(1).single().binding.pauseButton.performClick()
        waitFor("the pause") { stored().single().status == DownloadStatus.PAUSED && viewModel.coordinator.activeJobs.isEmpty() }
        waitFor("the paused row") { rows(1).single().binding.resumeButton.visibility == View.VISIBLE }

        rows(1).single().binding.resumeButton.performClick()
        waitFor("the resume") { stored().single().status == DownloadStatus.DOWNLOADING && viewModel.coordinator.activeJobs.containsKey(taskId) }

        // Declining the confirmation keeps the row; idling afterwards runs any work the dialog
        // posted before the count is taken.
        rows(1).single().binding.deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, stored().size)

        // Confirming removes the row, clears the coordinator's pending tasks, and brings the empty
        // view back.
        rows(1).single().binding.deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the removal") { stored().isEmpty() && viewModel.coordinator.pendingTasks.value.isEmpty() }
        waitFor("the empty view") { fragment.binding.emptyView.visibility == View.VISIBLE }
        assertTrue(viewModel.coordinator.activeJobs.isEmpty())
        // Releases the clip handler so its thread ends before tearDown stops the server.
        gate.countDown()
    }
}
