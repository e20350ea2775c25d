/*
 * Initializes YoutubeDL and FFmpeg for the app, runs the yt-dlp updater when the last update is
 * more than a week old, then queries the library version. A YoutubeDLException anywhere in this
 * sequence is logged and swallowed, so the final log runs in either case.
 */
package app.ui

import android.text.format.DateUtils
import com.yausername.ffmpeg.FFmpeg
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.Analytics
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import app.download.YtDlpUpdater
import update.UpdateState
import videodownloader.downloadvideo.azdownloader.BrowserApp

suspend fun initYoutubeDl(app: BrowserApp) {
    // Only YoutubeDLException is caught here; any other exception propagates to the caller.
    try {
        YoutubeDL.init(app)
        FFmpeg.init(app)

        // The check is strictly greater than a week, so exactly seven days since the last update
        // does not trigger the updater.
        if ((System.currentTimeMillis() - UpdateState.lastUpdateTime()) > DateUtils.WEEK_IN_MILLIS) {
            AppLogger.log()
            withContext(Dispatchers.IO, YtDlpUpdater(app, null) as suspend CoroutineScope.() -> Any?)
        } else {
            System.currentTimeMillis() - UpdateState.lastUpdateTime()
            AppLogger.log()
        }
        YoutubeDL.getInstance().version(app)
        AppLogger.log()
    } catch (e: YoutubeDLException) {
        Analytics.logger.prepare()
        AppLogger.logError()
    }
    AppLogger.log()
}
