package app.download

import android.content.Context
import app.download.progress.DownloadedVideo
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import formats.DownloadFormat
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import storage.DownloadPaths
import java.io.File

/** Runs yt-dlp for one download, with the options the user chose. */
object DownloadRepository {
    /** Reads yt-dlp's JSON, which carries many keys the app doesn't use. */
    @JvmField
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Downloads [item] into the in-progress folder under process id [key], reporting progress to
     * [progressEvent], then moves the file to the download folder and returns its row for
     * downloaded_videos (id [videoId]). A failed run calls [onError] and returns the failure;
     * a cancelled one (pause, remove) throws the cancellation instead.
     */
    suspend fun download(
        context: Context,
        item: DownloadFormat,
        exePath: String,
        notificationId: Int,
        key: String,
        info: DownloadPreferences,
        videoId: Int,
        onError: suspend (String, Throwable) -> Unit,
        progressEvent: (Float, Long, String) -> Unit,
    ): Result<DownloadedVideo> {
        val url = item.webpageUrl ?: item.originalUrl ?: item.url ?: return Result.failure(IllegalArgumentException("no url"))
        val tempDir = File(DownloadPaths.inProgressDirPath).apply { mkdirs() }
        val request = YoutubeDLRequest(url).apply {
            addOption("--newline")
            addOption("--no-mtime")
            addOption("-P", tempDir.path)
            addOption("-o", "${info.newTitle}.%(ext)s")
            if (info.formatIdString.isNotEmpty()) addOption("-f", info.formatIdString)
            if (!info.downloadPlaylist) addOption("--no-playlist")
            if (info.concurrentFragments > 1) addOption("--concurrent-fragments", info.concurrentFragments)
            if (info.rateLimit && info.maxDownloadRate.isNotEmpty()) addOption("-r", "${info.maxDownloadRate}K")
            if (info.proxy && info.proxyUrl.isNotEmpty()) addOption("--proxy", info.proxyUrl)
            if (info.userAgentString.isNotEmpty()) addOption("--user-agent", info.userAgentString)
            if (info.forceIpv4) addOption("-4")
            if (info.downloadSubtitle) {
                addOption("--write-subs")
                addOption("--sub-langs", info.subtitleLanguage)
                if (info.autoTranslatedSubtitles) addOption("--write-auto-subs")
                if (info.embedSubtitle) addOption("--embed-subs")
            }
            if (info.mergeToMkv) addOption("--merge-output-format", "mkv")
            if (info.sponsorBlock) addOption("--sponsorblock-remove", info.sponsorBlockCategory)
            if (info.embedThumbnail) addOption("--embed-thumbnail")
            if (info.embedMetadata) addOption("--embed-metadata")
            if (info.debug) addOption("-v")
        }
        return try {
            YoutubeDL.getInstance().execute(request, key, progressEvent)
            // yt-dlp picks the extension; the side files (subtitles, thumbnails) stay behind.
            val file = tempDir.listFiles()!!.first {
                it.isFile && it.name.startsWith("${info.newTitle}.") && !it.name.endsWith(".part") && !(SubtitleMapper.IS_IMAGE_OR_SUBTITLE.invoke(it.name) as Boolean)
            }
            val target = File(DownloadPaths.downloadDirectory, file.name)
            target.parentFile?.mkdirs()
            if (!file.renameTo(target)) {
                file.copyTo(target, overwrite = true)
                file.delete()
            }
            Result.success(DownloadedVideo(videoId, url, info.newTitle, target.path, item.duration, target.length(), System.currentTimeMillis(), false))
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            onError(key, e)
            Result.failure(e)
        }
    }
}
