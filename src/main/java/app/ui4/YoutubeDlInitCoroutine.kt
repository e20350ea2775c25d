package app.ui4

import com.yausername.ffmpeg.FFmpeg
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qi.a_2
import qi.b_2
import app.download2.YtDlpUpdater
import update.UpdateState
import videodownloader.downloadvideo.azdownloader.BrowserApp

suspend fun initYoutubeDl(app: BrowserApp) {
    try {
        YoutubeDL.init(app)
        FFmpeg.init(app)

        // one week in milliseconds
        if ((System.currentTimeMillis() - UpdateState.lastUpdateTime()) > 604800000L) {
            a_2.b()
            withContext(Dispatchers.IO, YtDlpUpdater(app))
        } else {
            System.currentTimeMillis() - UpdateState.lastUpdateTime()
            a_2.b()
        }
        YoutubeDL.getInstance().version(app)
        a_2.b()
    } catch (e: YoutubeDLException) {
        b_2.a.f()
        a_2.d()
    }
    a_2.b()
}
