package app.download.progress

/**
 * One row of in_progress_videos: a download that is running, queued, paused or failed. The row is
 * keyed by id (the chosen format's position) and videoUrl; taskId names the yt-dlp run, progress is
 * a percent, progressText yt-dlp's last progress line, formatJson the video's yt-dlp info and
 * preferenceJson the DownloadPreferences it runs with.
 */
data class InProgressVideo(
    @JvmField val id: Int,
    @JvmField val videoUrl: String,
    @JvmField val taskId: String,
    @JvmField val title: String,
    @JvmField val thumbnailUrl: String?,
    @JvmField val videoPath: String?,
    @JvmField val duration: Double?,
    @JvmField val size: Long,
    @JvmField val progress: Float,
    @JvmField val progressText: String?,
    @JvmField val formatJson: String,
    @JvmField val preferenceJson: String,
    @JvmField val timestamp: Long,
    @JvmField val status: DownloadStatus,
)
