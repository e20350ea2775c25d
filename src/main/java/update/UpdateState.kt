package update

import app.download.AppSettings

/** When yt-dlp was last brought up to date (YtDlpUpdater records it), and its version then. */
object UpdateState {
    const val LAST_UPDATE_TIME = "yt-dlp_last_update_time"
    const val VERSION = "yt-dlp_version"

    fun lastUpdateTime(): Long = AppSettings.settings.decodeLong(LAST_UPDATE_TIME, 0L)
}
