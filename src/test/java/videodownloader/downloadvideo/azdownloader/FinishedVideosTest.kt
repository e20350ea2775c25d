/*
 * Exercises the finished-downloads tab and the private videos screen against the app's Room
 * database, filled with rows and temporary files made by the test. insert writes rows through
 * DownloadedVideoWriteTask inside a Room transaction. idleUntil pumps the main looper while Room
 * answers, and titles lays a list out so its visible rows can be read. sheetAction drives a row's
 * action sheet. The tests then check the started intent, the navigation state, the clipboard or
 * the files on disk. close waits for pending queries and drops the shared database instance after
 * each test.
 */
package videodownloader.downloadvideo.azdownloader

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.CoroutinesRoom
import app.download.progress.DownloadedVideo
import app.download.progress.DownloadedVideoWriteTask
import app.downloads.PrivateVideosViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import videodownloader.downloadvideo.azdownloader.tutorial.TutorialActivity
import videodownloader.downloadvideo.azdownloader.downloader.database.AppDatabase
import java.io.File

/** The finished tab and the private videos, over the app's database with rows made here. */
@RunWith(RobolectricTestRunner::class)
class FinishedVideosTest {
    /** A screen without a window action bar, as the home screen is, to hold the finished tab. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so it is in force when AppCompat builds the
            // window.
            setTheme(R.style.Theme_App_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * The rule is placed on the getter so JUnit finds it; the folder and every clip file made in
     * it are deleted after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        // Lets the lists' last queries end before the database closes under them.
        repeat(10) {
            // Ten rounds of idling with 20 ms sleeps, about 200 ms, let callbacks posted from
            // Room's threads land before the close.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The database is held in a shared instance field; closing and clearing it keeps the next
        // test from getting this closed one.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun video(id: Int, timestamp: Long, isPrivate: Boolean = false): DownloadedVideo {
        // A private video's file has lost its ".mp4" (PrivateVideoActionListener gives it back).
        val file = folder.newFile(if (isPrivate) "clip_$id" else "clip_$id.mp4")
        // The path is the real temporary file, so tests can check deletes and moves on disk; the
        // timestamp orders the finished list, larger first.
        return DownloadedVideo(id, "https://videos.example/$id", "clip $id", file.path, 3.0, 10, timestamp, isPrivate)
    }

    /**
     * runBlocking returns only after every row is written, so a screen started afterwards sees
     * them in its first query; true runs each write task in a transaction.
     */
    private fun insert(vararg videos: DownloadedVideo) = runBlocking {
        val dao = PrivateVideosViewModel(app).downloadRepository.dao
        videos.forEach { CoroutinesRoom.execute(dao.sqlDatabase, true, DownloadedVideoWriteTask(dao, it, 1)) }
    }

    /** Room answers on its own threads: runs the main looper until the condition holds. */
    private fun idleUntil(condition: () -> Boolean) {
        // At most 200 rounds of 20 ms, about four seconds; if the condition still fails, the final
        // assertTrue fails the test instead of letting it hang.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun startFinished(): Pair<Host, FinishedFragment> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = FinishedFragment()
        // commitNow attaches the fragment synchronously, so its binding is usable as soon as this
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    private fun RecyclerView.titles(): List<String> {
        // An explicit measure with unspecified specs and a 1000 by 2000 layout make the list
        // create and bind its row views; only rows that fit become children, enough for the few
        // rows these tests insert.
        measure(0, 0); layout(0, 0, 1000, 2000)
        return (0 until childCount).map { getChildAt(it).findViewById<android.widget.TextView>(R.id.video_title)!!.text.toString() }
    }

    /** Opens a row's sheet and clicks one of its actions. */
    private fun sheetAction(list: RecyclerView, row: Int, action: Int) {
        // The row's action icon opens a dialog, read back as the latest one; idling afterwards
        // lets the chosen action's posted work run.
        list.getChildAt(row).findViewById<View>(R.id.action_list_iv)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(action)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsTheFinishedVideosNewestFirstOrTheEmptyView() {
        val (_, fragment) = startFinished()
        val list = fragment.binding.videoList
        // With no rows yet the empty view shows and the list is hidden.
        idleUntil { fragment.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)

        // Private clip 3 has the newest timestamp, 300, but is left out; of the public ones 200
        // comes before 100, giving clip 2 then clip 1.
        insert(video(1, 100), video(2, 200), video(3, 300, isPrivate = true))
        idleUntil { list.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.emptyView.visibility)
        assertEquals(listOf("clip 2", "clip 1"), list.titles())
    }

    @Test
    fun theMenuOpensThePrivateVideosBehindThePin() {
        val (host, fragment) = startFinished()
        // The item is reported as handled, and it opens PinActivity with the "enter_pin" action
        // rather than the private list itself.
        assertTrue(fragment.onMenuItemSelected(RoboMenuItem(R.id.action_private_videos)))
        val pin = shadowOf(host).nextStartedActivity
        assertEquals(PinActivity::class.java.name, pin.component!!.className)
        assertEquals("enter_pin", pin.action)
    }

    @Test
    fun theBannerOpensTheTutorial() {
        val (host, fragment) = startFinished()
        fragment.binding.tutorialCl.performClick()
        assertEquals(TutorialActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTapPlaysTheFile() {
        val clip = video(1, 100)
        // Inserted before the fragment starts, so the row is in the first query.
        insert(clip)
        val (host, fragment) = startFinished()
        val list = fragment.binding.videoList
        idleUntil { list.titles().isNotEmpty() }
        list.getChildAt(0).performClick()
        val play = shadowOf(host).nextStartedActivity
        assertEquals(StandardPlayerActivity::class.java.name, play.component!!.className)
        assertEquals(clip.path, play.getStringExtra("videoPath"))
    }

    @Test
    fun shareSendsTheVideoAndTheWebsiteOpensInTheBrowserTab() {
        val clip = video(1, 100)
        insert(clip)
        // This test uses the real HomeActivity so the website action can be checked on its
        // navController; "tab_id" 2 opens the finished tab, as the cast below confirms.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent().putExtra("tab_id", 2)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        val fragment = host.childFragmentManager.primaryNavigationFragment as FinishedFragment
        val list = fragment.binding.videoList
        idleUntil { list.titles().isNotEmpty() }

        sheetAction(list, 0, R.id.actionShare)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/*", send.type)

        // Go to website switches to the browser destination and passes the row's URL as its
        // "new_tab_url" argument.
        sheetAction(list, 0, R.id.actionGoToWebsite)
        assertEquals(R.id.navigation_browser, home.navController.currentDestination!!.id)
        assertEquals(clip.url, home.navController.currentBackStackEntry!!.arguments!!.getString("new_tab_url"))
    }

    @Test
    fun theLocationDialogShowsThePathAndCopiesIt() {
        val clip = video(1, 100)
        insert(clip)
        val (host, fragment) = startFinished()
        val list = fragment.binding.videoList
        idleUntil { list.titles().isNotEmpty() }

        sheetAction(list, 0, R.id.actionDownloadLocation)
        val location = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(clip.path, location.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The positive button copies the same path to the system clipboard.
        location.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = host.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals(clip.path, clipboard!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun deleteAfterTheConfirmationRemovesTheRowAndTheFile() {
        val clip = video(1, 100)
        insert(clip)
        val (_, fragment) = startFinished()
        val list = fragment.binding.videoList
        idleUntil { list.titles().isNotEmpty() }

        sheetAction(list, 0, R.id.actionDelete)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // Only the confirmation deletes: the row leaves the list and its file leaves the disk.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { fragment.binding.emptyView.visibility == View.VISIBLE }
        assertFalse(File(clip.path!!).exists())
    }

    @Test
    fun movingToPrivateAsksForAPinThenMovesTheFile() {
        val clip = video(1, 100)
        insert(clip)
        val (host, fragment) = startFinished()
        val list = fragment.binding.videoList
        idleUntil { list.titles().isNotEmpty() }

        sheetAction(list, 0, R.id.actionMoveToPrivate)
        // With no PIN saved, the move waits on PinActivity, started for a result with the
        // "move_to_private" action.
        val pin = shadowOf(host).nextStartedActivityForResult
        assertEquals(PinActivity::class.java.name, pin.intent.component!!.className)
        assertEquals("move_to_private", pin.intent.action)
        // PinActivity answers as it does once a PIN is given (PinActivityTest).
        shadowOf(host).receiveResult(pin.intent, Activity.RESULT_OK, Intent().putExtras(pin.intent))

        // Once the result arrives, the row leaves the finished list and the file loses its ".mp4",
        // so clip_1.mp4 becomes clip_1.
        idleUntil { fragment.binding.emptyView.visibility == View.VISIBLE }
        assertFalse(File(clip.path!!).exists())
        assertTrue(File(clip.path!!.removeSuffix(".mp4")).exists())

        // The same row now shows in the private list.
        val private = Robolectric.buildActivity(PrivateVideosActivity::class.java).setup().get()
        idleUntil { private.binding.videoList.titles() == listOf("clip 1") }
    }

    @Test
    fun withAPinSetMovingToPrivateMovesAtOnce() {
        // A saved PIN skips the PIN screen: the move happens at once and no activity is started.
        PinActivityTest.preferences().setPin("2580")
        val clip = video(1, 100)
        insert(clip)
        val (host, fragment) = startFinished()
        val list = fragment.binding.videoList
        idleUntil { list.titles().isNotEmpty() }

        sheetAction(list, 0, R.id.actionMoveToPrivate)
        idleUntil { fragment.binding.emptyView.visibility == View.VISIBLE }
        assertTrue(File(clip.path!!.removeSuffix(".mp4")).exists())
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }

    @Test
    fun aPrivateVideoIsDeletedAfterTheConfirmation() {
        // A private row's file has no suffix, so the path checked after the delete is the
        // suffix-less one.
        val clip = video(1, 100, isPrivate = true)
        insert(clip)
        val private = Robolectric.buildActivity(PrivateVideosActivity::class.java).setup().get()
        idleUntil { private.binding.videoList.titles() == listOf("clip 1") }

        sheetAction(private.binding.videoList, 0, R.id.actionDelete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { private.binding.emptyView.visibility == View.VISIBLE }
        assertFalse(File(clip.path!!).exists())
    }

    @Test
    fun aPrivateVideoMovedToPublicReturnsToTheFinishedList() {
        val clip = video(1, 100, isPrivate = true)
        insert(clip, video(2, 200))
        val private = Robolectric.buildActivity(PrivateVideosActivity::class.java).setup().get()
        val list = private.binding.videoList
        idleUntil { list.titles() == listOf("clip 1") }

        // Moving to public gives the file back its ".mp4", so clip_1 becomes clip_1.mp4.
        sheetAction(list, 0, R.id.action_move_to_public)
        idleUntil { private.binding.emptyView.visibility == View.VISIBLE }
        assertTrue(File(clip.path + ".mp4").exists())

        val (_, fragment) = startFinished()
        // The returned clip keeps its timestamp of 100, so it is listed after clip 2 at 200.
        idleUntil { fragment.binding.videoList.titles() == listOf("clip 2", "clip 1") }
    }
}
