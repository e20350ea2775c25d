/*
 * Bundles a downloaded-video snackbar and bottom navigation badge counts into one function object
 * whose behavior is fixed by kind. With kind 0, invoke takes a DownloadedVideo and builds a tall,
 * full-width snackbar from a custom layout. With any other kind, it takes an Int count and passes
 * it to updateBadge. invoke casts the incoming value according to kind, so a value of the wrong
 * type throws ClassCastException.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import app.download.progress.DownloadedVideo
import videodownloader.downloadvideo.azdownloader.HomeActivity
import videodownloader.downloadvideo.azdownloader.R
import androidx.viewbinding.ViewBindings

// Shows the downloaded-video snackbar (kind 0) or updates a bottom navigation badge.
class NavigationBadgeHandler(
    private val activity: HomeActivity,
    private val kind: Int
) : (Any?) -> Unit {

    /** navigation downloads badge updates */
    fun updateBadge(number: Int) {
        // Kind 1 targets the progress tab. Every other kind, including 0 if called directly,
        // targets the finished tab.
        when (kind) {
            1 -> {
                // Positive counts go through HomeActivity.setBadgeCount. A zero or negative count
                // hides the badge instead of removing it, and creates the badge first if it does
                // not exist yet.
                if (number > 0)
                    activity.setBadgeCount(R.id.navigation_progress, number)
                else
                    (activity.binding.navView as BottomNavigationView).getOrCreateBadge(R.id.navigation_progress).let { badge ->
                        badge.isVisible = false
                        badge.setVisible(false, false)
                    }
            }
            else -> {
                if (number > 0)
                    activity.setBadgeCount(R.id.navigation_finished, number)
                else
                    (activity.binding.navView as BottomNavigationView).getOrCreateBadge(R.id.navigation_finished).let { badge ->
                        badge.isVisible = false
                        badge.setVisible(false, false)
                    }
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            // A null value does nothing. A non-null value must be a DownloadedVideo.
            0 -> {
                (value as DownloadedVideo?)?.let { video ->
                    val view = activity.layoutInflater.inflate(
                        R.layout.snackbar_video_downloaded,
                        null, false,
                    )
                    // missingId is moved to the next id just before each lookup. If play_btn is
                    // absent, the error names play_btn. If subtitle is absent, it names subtitle,
                    // and so on.
                    var missingId = R.id.play_btn
                    val playBtn = ViewBindings.findChildViewById<View>(view, R.id.play_btn) as Button?
                    if (playBtn != null) {
                        missingId = R.id.subtitle
                        // The subtitle view is only checked for presence; its text is never set.
                        if (ViewBindings.findChildViewById<View>(view, R.id.subtitle) as TextView? != null) {
                            missingId = R.id.title_tv
                            val titleTv = ViewBindings.findChildViewById<View>(view, R.id.title_tv) as TextView?
                            if (titleTv != null) {
                                val root = view as ConstraintLayout
                                titleTv.text = video.title
                                // The snackbar is anchored to the activity's content view with
                                // empty text, because the inflated layout supplies the visible
                                // content.
                                Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, "", Snackbar.LENGTH_LONG).let {
                                    val snackbarLayout = it.view as Snackbar.SnackbarLayout
                                    val layout = snackbarLayout.layoutParams
                                    // The layout params are read, changed and assigned back so the
                                    // new size takes effect: height comes from
                                    // snackbar_tall_height and width matches the parent.
                                    layout.height = activity.resources.getDimensionPixelSize(R.dimen.snackbar_tall_height)
                                    layout.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    snackbarLayout.layoutParams = layout
                                    // Index 0 places the custom layout before the snackbar's own
                                    // child views.
                                    snackbarLayout.addView(root, 0)
                                    playBtn.setOnClickListener(
                                        MultiActionClickListener(video, it, activity, 1),
                                    )
                                    it.show()
                                }
                                // This return is reached only after the snackbar is shown. Falling
                                // past it means one of the three lookups returned null.
                                return
                            }
                        }
                    }
                    // getResourceName gives the "package:id/name" form, so the message reads, for
                    // example, "...:id/subtitle".
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
            else -> updateBadge(value as Int)
        }
    }
}
