/*
 * Copies each selected WhatsApp video into downloads one at a time, then shows the gallery
 * confirmation on the main thread. saveVideos reads the selected positions from the activity's
 * adapter and uses them as indexes into the list passed in. Each file is named from the document's
 * display name, or from a random UUID when no name is found. SaveVideosCoroutine wraps this for
 * launching.
 */
package app.ui

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.documentfile.provider.DocumentFile
import app.download.SaveVideoToDownloads
import document.TreeDocument
import videodownloader.downloadvideo.azdownloader.SaveWhatsAppActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun saveVideos(activity: SaveWhatsAppActivity, videos: List<TreeDocument>) {
    // The loop runs over a copy of the selected positions, so changes to the adapter's selection
    // while the loop suspends cannot disturb it.
    for (position in ArrayList(activity.videoAdapter.selectedPositions)) {
        // A position outside the list's range throws IndexOutOfBoundsException and stops the
        // remaining saves.
        videos[position].let { video ->
            withContext(Dispatchers.IO, SaveVideoToDownloads(
                activity,
                video.uri,
                DocumentFile.fromSingleUri(video.context, video.uri)?.name ?: UUID.randomUUID().toString(), null,
            ))
        }
    }
    // This runs once after all saves, even when no position was selected.
    withContext(Dispatchers.Main, SaveToGalleryCoroutine(activity, null))
}

/** The class form SaveWhatsAppActivity launches: runs [saveVideos]. */
class SaveVideosCoroutine(
    private val activity: SaveWhatsAppActivity,
    private val videos: List<TreeDocument>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveVideos(activity, videos)
}

/** Runs a Java coroutine body (a SuspendLambda taking scope and continuation) in [context]. */
private suspend fun withContext(context: CoroutineContext, block: (Any?, Any?) -> Any?) {
    withContext(context) { suspendCoroutineUninterceptedOrReturn<Any?> { block(this, it) } }
}
