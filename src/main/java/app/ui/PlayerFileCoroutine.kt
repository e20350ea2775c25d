/*
 * Saves the video shown in WhatsAppPlayerActivity into downloads under the given file name, then
 * shows a saved toast on the main thread. playerFile runs the SaveVideoToDownloads body on IO
 * first, so the toast appears only after the save returns. PlayerFileCoroutine exposes this as a
 * suspend function that can be launched, and the private withContext adapts two-argument function
 * objects into suspend blocks.
 */
package app.ui

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.download.SaveVideoToDownloads
import videodownloader.downloadvideo.azdownloader.WhatsAppPlayerActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun playerFile(activity: WhatsAppPlayerActivity, fileName: String) {
    withContext(Dispatchers.IO, SaveVideoToDownloads(
        activity,
        Uri.parse(activity.videoUri),
        fileName,
        null,
    ))
    withContext(Dispatchers.Main, ShowSavedToastCoroutine(activity, null))
}

/** The class form WhatsAppPlayerActivity launches: runs [playerFile]. */
class PlayerFileCoroutine(
    private val activity: WhatsAppPlayerActivity,
    private val fileName: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = playerFile(activity, fileName)
}

/** Runs a Java coroutine body (a SuspendLambda taking scope and continuation) in [context]. */
private suspend fun withContext(context: CoroutineContext, block: (Any?, Any?) -> Any?) {
    // The block receives the scope and the continuation. If it returns the suspended marker, the
    // coroutine waits until the continuation is resumed; otherwise its return value is used at
    // once.
    withContext(context) { suspendCoroutineUninterceptedOrReturn<Any?> { block(this, it) } }
}
