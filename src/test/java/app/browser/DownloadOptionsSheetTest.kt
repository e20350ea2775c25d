/*
 * Drives the browser fragment inside a Robolectric host activity against a loopback HTTP server
 * that serves an HTML page embedding a DASH manifest, the manifest itself, and dummy mp4 bodies.
 * setUp starts the server and the activity, then blocks until the presenter has a web view holder.
 * Each test loads its own page path through the search field, waits for the ready pulse, and opens
 * the bottom sheet with openSheet. cells forces a layout so the grid's view holders exist.
 * tearDown joins app-scope coroutines before clearing the database tables and dropping the
 * database singleton, because a started download writes its rows on that scope.
 */
package app.browser

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.room.CoroutinesRoom
import app.download.progress.InProgressVideo
import app.download.progress.DownloadedVideo
import app.download.progress.DownloadedVideoWriteTask
import app.ui.list.ResolutionViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import videodownloader.downloadvideo.azdownloader.BrowserApp
import videodownloader.downloadvideo.azdownloader.R
import videodownloader.downloadvideo.azdownloader.downloader.database.AppDatabase
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The format sheet of a page whose video is a DASH manifest served on 127.0.0.1: yt-dlp reports a
 * 360p stream with sound, a 720p video-only stream and an audio stream, so the sheet has two cells.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadOptionsSheetTest {
    private lateinit var server: HttpServer
    private lateinit var base: String
    private lateinit var controller: ActivityController<BrowserFragmentTest.HostActivity>
    private lateinit var fragment: BrowserFragment

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, and backlog 0 takes the system default. The
        // socket is bound to the loopback address only.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // Routing is by suffix only: stream paths get 4096 zero bytes, the manifest path gets
            // MANIFEST, and every other path (such as /dash/2) gets the same HTML page, whose
            // video source is /clip.mpd.
            val (type, body) = when {
                path.endsWith(".mp4") -> "video/mp4" to ByteArray(4096)
                path.endsWith(".mpd") -> "application/dash+xml" to MANIFEST.toByteArray()
                else -> "text/html" to "<html><head><title>Dash clip</title></head><body><video src=\"/clip.mpd\"></video></body></html>".toByteArray()
            }
            exchange.responseHeaders.add("Content-Type", type)
            // The length is sent before the body, so it must equal the byte count written next.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
        // The port is read back from the bound address because port 0 was requested.
        base = "http://127.0.0.1:${server.address.port}"
        controller = Robolectric.buildActivity(BrowserFragmentTest.HostActivity::class.java).setup()
        // The host activity's fragment is found by the "browser" tag.
        fragment = controller.get().supportFragmentManager.findFragmentByTag("browser") as BrowserFragment
        // The tests drive the web view through the presenter, so setup waits until its holder
        // exists.
        waitFor { fragment.presenter.webViewHolder != null }
    }

    @After
    fun tearDown() {
        // A started download ends on the app scope: let it finish before the tables are cleared.
        runBlocking { withTimeoutOrNull(20_000) { BrowserApp.appScope.coroutineContext.job.children.forEach { it.join() } } }
        controller.pause().stop().destroy()
        server.stop(0)
        // clearAllTables runs on the IO dispatcher because Room refuses to run it on the main
        // thread.
        runBlocking(Dispatchers.IO) { AppDatabase.instance?.clearAllTables() }
        // Dropping the singleton keeps a later test from reusing this test's database instance.
        AppDatabase.instance = null
    }

    /**
     * Each pass runs the main looper's pending work and then sleeps 20 ms, which lets the server
     * and background fetches progress. check throws IllegalStateException once 60 s have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Opens [page] in the tab, waits for the ready button and opens the sheet with it. */
    private fun openSheet(page: String): Dialog {
        // Focusing the field and then sending the GO action imitates submitting the URL from the
        // keyboard.
        fragment.binding.search.requestFocus()
        fragment.binding.search.setText(page)
        fragment.binding.search.onEditorAction(EditorInfo.IME_ACTION_GO)
        // A visible pulse view is the sign that the page's video was detected.
        waitFor { fragment.binding.pulseView.visibility == View.VISIBLE }
        fragment.binding.showDlOptionsBtn.performClick()
        // The sheet appears after asynchronous work, so the latest dialog is polled until it is a
        // bottom sheet.
        waitFor { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        return ShadowDialog.getLatestDialog()
    }

    private fun cells(sheet: Dialog): List<ResolutionViewHolder> {
        val grid = sheet.requireViewById<RecyclerView>(R.id.resolutions_rv)
        // The RecyclerView creates no child holders until it is measured and laid out. Exact
        // 1080×1200 bounds give room for both cells, so findViewHolderForAdapterPosition returns a
        // holder for each position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1200)
        return (0 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it) as ResolutionViewHolder }
    }

    @Test
    fun renameChangesTheSheetTitleAndRefusesATakenOne() {
        val sheet = openSheet("$base/dash/1")
        val title = sheet.requireViewById<TextView>(R.id.title_tv)
        // The title is the page title "Dash clip" with the space turned into an underscore, plus
        // the selected cell's index, 0.
        assertEquals("Dash_clip_0", title.text.toString())

        sheet.requireViewById<View>(R.id.rename_btn).performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = dialog.findViewById<EditText>(R.id.dialog_edit_text)!!
        // The other cell's file title is taken.
        input.setText("Dash_clip_1")
        // A title that is already taken keeps the dialog open and shows a toast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(fragment.getString(R.string.title_already_exist), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        input.setText("My clip")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertFalse(dialog.isShowing)
        // "My clip" is stored as "My_clip", with the same space-to-underscore rule as the initial
        // title.
        assertEquals("My_clip", title.text.toString())
        // The rename changes the title of the selected format item, item 0.
        assertEquals("My_clip", fragment.formatAdapter.items[0].title)
    }

    @Test
    fun downloadHandsTheChosenFormatToTheDownloadStart() {
        val sheet = openSheet("$base/dash/2")
        // Choosing the second cell retitles the sheet with index 1.
        cells(sheet)[1].itemView.performClick()
        assertEquals("Dash_clip_1", sheet.requireViewById<TextView>(R.id.title_tv).text.toString())
        sheet.requireViewById<View>(R.id.download_btn).performClick()
        assertFalse(sheet.isShowing)

        var row: InProgressVideo? = null
        waitFor {
            // Each poll reads the in-progress list on IO, keeping only InProgressVideo rows.
            row = runBlocking(Dispatchers.IO) { fragment.viewModel.inProgressVideos.filterIsInstance<InProgressVideo>().firstOrNull() }
            row != null
        }
        assertEquals("Dash_clip_1", row!!.title)
        // The row keeps the page URL, not a stream URL.
        assertEquals("$base/dash/2", row!!.videoUrl)
        // The 720p stream has no sound: the download takes the audio stream with it.
        assertTrue(row!!.preferenceJson, row!!.preferenceJson.contains("\"720+audio\""))
    }

    @Test
    fun aFinishedDownloadOfTheVideoIsMarkedInTheSheet() {
        val page = "$base/dash/3"
        val dao = fragment.viewModel.downloadRepository.dao
        runBlocking {
            // The second argument runs the write task in a transaction. The seeded row records the
            // page URL and the second cell's file title as already downloaded.
            CoroutinesRoom.execute(dao.sqlDatabase, true,
                DownloadedVideoWriteTask(dao, DownloadedVideo(1, page, "Dash_clip_1", "/sdcard/Dash_clip_1.mp4", 12.0, 4096, 1L, false), 1))
        }
        val (first, second) = cells(openSheet(page))
        assertEquals(View.GONE, first.downloadedIcon.visibility)
        // Only the cell whose file title matches the seeded row shows the downloaded icon.
        assertEquals(View.VISIBLE, second.downloadedIcon.visibility)
    }

    private companion object {
        /**
         * One video set lists the 360 stream with both a video and an audio codec and the 720
         * stream with a video codec only. A separate set holds audio. Each relative BaseURL ends
         * in .mp4, so the server's stream branch answers it.
         */
        const val MANIFEST = """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT12S" minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-on-demand:2011">
 <Period>
  <AdaptationSet mimeType="video/mp4">
   <Representation id="360" codecs="avc1.4d401e,mp4a.40.2" width="640" height="360" bandwidth="500000"><BaseURL>clip360.mp4</BaseURL></Representation>
   <Representation id="720" codecs="avc1.4d401f" width="1280" height="720" bandwidth="1500000"><BaseURL>clip720.mp4</BaseURL></Representation>
  </AdaptationSet>
  <AdaptationSet mimeType="audio/mp4">
   <Representation id="audio" codecs="mp4a.40.2" bandwidth="128000"><BaseURL>audio.mp4</BaseURL></Representation>
  </AdaptationSet>
 </Period>
</MPD>"""
    }
}
