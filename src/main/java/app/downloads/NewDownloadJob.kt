/*
 * Builds the coroutine job that starts one download. It raises the active count, estimates the
 * size and gathers stored preferences into DownloadPreferences. It then builds an InProgressVideo
 * from them, whose id joins the index with the settings hash. The entity is saved on the IO
 * dispatcher in the app scope. Meanwhile the coordinator either starts the task at once or queues
 * it behind running ones. The same DownloadCallback is passed on both paths.
 */
package app.downloads

import android.app.Application
import android.media.MediaCodecList
import android.os.Build
import app.download.progress.DownloadStatus
import app.download.progress.InProgressVideo
import formats.FileSizeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.download.getBoolean
import app.download.getInt
import app.download.getString
import videodownloader.downloadvideo.azdownloader.BrowserApp
import formats.FormatInfo
import formats.DownloadFormat
import app.callback.DownloadCallback
import app.download.InProgressVideoSaver
import app.download.DownloadPreferences
import app.download.Settings

/**
 * Building the lambda has no effect; the work happens only when a coroutine runs it.
 */
internal fun newDownloadJob(
    viewModel: DownloadsViewModel,
    videoInfo: DownloadFormat,
    selectedFormats: List<FormatInfo>,
    newTitle: String,
    index: Int,
): suspend CoroutineScope.() -> Unit = {
    viewModel.activeCount.value?.let {
        // Posts only when a count is already set, so a null count stays null. postValue applies
        // later on the main thread, so .value may not yet show an earlier post.
        viewModel.activeCount.postValue(it + 1)
    }
    val context = viewModel.getApplication<Application>()
    // Passed to start on both paths below, so a queued download also lowers the count when it
    // finishes (DownloadCountUpdater).
    val onFinished = DownloadCallback(1, viewModel)
    val task = viewModel.coordinator

    val estimatedSize = if (selectedFormats.isEmpty()) {
        // With no selected formats, the estimate uses the video-level sizes and bitrates.
        FileSizeUtil.estimateFileSize(
            videoInfo.fileSize,
            videoInfo.fileSizeApprox,
            videoInfo.duration,
            videoInfo.totalBitrate,
            videoInfo.averageBitrate?.toInt()
        )
    } else {
        // Otherwise only the first selected format's sizes and bitrates count, along with the
        // video's duration. In a two-format pick, the second format adds nothing to the estimate.
        selectedFormats[0].run {
            FileSizeUtil.estimateFileSize(
                fileSize,
                fileSizeApprox,
                videoInfo.duration,
                totalBitrate,
                averageBitrate?.toInt()
            )
        }
    }

    val formatId = selectedFormats.joinToString("+") { it.formatId.toString() }

    val subtitle = getBoolean("subtitle")
    val embedSubtitle = getBoolean("embed_subtitle")
    val settings = DownloadPreferences(
        getBoolean("create_thumbnail"),
        getBoolean("playlist"),
        getBoolean("sub-directory"),
        getBoolean("subdirectory_playlist_title"),
        getString("command_directory"),
        subtitle,
        embedSubtitle,
        getBoolean("keep_subtitle"),
        getString("sub_lang"),
        getBoolean("translated_subs"),
        getInt("convert_subtitle"),
        getInt("concurrent_fragments"),
        getBoolean("sponsorblock"),
        getString("sponsorblock_categories"),
        getBoolean("cookies"),
        getBoolean("custom_audio_preset"),
        getInt("audio_format_preferred"),
        getInt("audio_quality"),
        getBoolean("audio_convert"),
        getBoolean("format_sorting"),
        getString("sorting_fields"),
        getInt("audio_convert_format"),
        getInt("video_format"),
        formatId,
        getInt("quality"),
        getBoolean("private_mode"),
        getBoolean("rate_limit"),
        getString("max_rate"),
        getBoolean("private_directory"),
        getBoolean("crop_artwork"),
        getBoolean("embed_thumbnail"),
        getBoolean("debug"),
        getBoolean("proxy"),
        getString("proxy_url"),
        newTitle,
        if (getBoolean("user_agent")) getString("user_agent_string") else "",
        getString("output_template"),
        getBoolean("download_archive"),
        getBoolean("embed_metadata"),
        // Detected once from the device codecs, then read from the stored value.
        if (Settings.store.containsKey("av1_hardware_accelerated")) {
            getBoolean("av1_hardware_accelerated")
        } else {
            // Below API 29 this is false, since isHardwareAccelerated needs API 29. Otherwise it
            // is true if any regular codec lists video/av01, in any letter case, and is hardware
            // accelerated.
            val av1Hardware = Build.VERSION.SDK_INT >= 29 &&
                MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
                    info.supportedTypes.any { it.equals("video/av01", ignoreCase = true) } &&
                        info.isHardwareAccelerated
                }
            // Saved so later calls take the containsKey branch and skip the codec scan.
            Settings.store.saveAv1HardwareAccelerated(av1Hardware)
            av1Hardware
        },
        getBoolean("force_ipv4"),
        false,
        subtitle && embedSubtitle || getBoolean("merge_to_mkv"),
    )

    val entity = InProgressVideo(
        index,
        videoInfo.webpageUrl ?: videoInfo.originalUrl.toString(),
        "$index${settings.hashCode()}",
        newTitle,
        videoInfo.thumbnail,
        null,
        videoInfo.duration,
        estimatedSize.toLong(),
        0.0f,
        "",
        Json.encodeToString(DownloadFormat.serializer(), videoInfo),
        Json.encodeToString(DownloadPreferences.Companion.serializer(), settings),
        System.currentTimeMillis(),
        DownloadStatus.DOWNLOADING,
    )
    BrowserApp.appScope.launch(Dispatchers.IO) {
        // Runs concurrently with startTask below, so saving and starting have no fixed order.
        InProgressVideoSaver(task, entity).run()
    }

    // At most three downloads run at once; the rest wait in the queue.
    if (task.pendingTasks.value.size < 3) {
        // With two pending tasks this one starts now; with three, it is queued.
        task.startTask(context, entity, onFinished)
    } else {
        // The queued lambda captures context, entity and onFinished, so it starts this same entity
        // later.
        task.queue.add { task.startTask(context, entity, onFinished) }
    }
}
