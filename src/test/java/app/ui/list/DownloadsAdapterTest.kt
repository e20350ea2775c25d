/*
 * Puts one DownloadedVideo into a DownloadsAdapter inside a RecyclerView in a bare Activity. The
 * list is laid out at a fixed size so its row gets bound. The test then checks the row's texts and
 * which callback each click reaches.
 */
package app.ui.list

import android.app.Activity
import android.text.format.Formatter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.progress.DownloadedVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import videodownloader.downloadvideo.azdownloader.R

/** The finished list's rows as FinishedFragment builds them: DownloadsAdapter(onOpen, onDelete). */
@RunWith(RobolectricTestRunner::class)
class DownloadsAdapterTest {
    @Test
    fun rowShowsTheVideoAndPassesItsTapAndItsActionButtonOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_App)
        // 3725.0 s is 1 h 2 min 5 s, shown as 1:02:05. The 5,000,000 size is checked against the
        // platform's Formatter, so the test does not depend on locale units.
        val video = DownloadedVideo(0, "http://127.0.0.1:9/page", "clip_0", "/nowhere/clip_0.mp4", 3725.0, 5_000_000, 1, false)
        var opened: Any? = null
        var deleted: Any? = null
        val adapter = DownloadsAdapter({ opened = it }, { deleted = it })
        adapter.items = listOf(video)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        // A RecyclerView makes no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        val row = (list.findViewHolderForAdapterPosition(0) as DownloadedViewHolder).binding

        assertEquals("clip_0", row.titleText.text.toString())
        assertEquals("1:02:05", row.durationText.text.toString())
        assertEquals(Formatter.formatFileSize(activity, 5_000_000), row.sizeText.text.toString())
        // The action button reaches only the second callback, so opened stays null.
        row.actionButton.performClick()
        assertEquals(video, deleted)
        assertNull(opened)
        row.root.performClick()
        assertEquals(video, opened)
    }
}
