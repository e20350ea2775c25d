package formats

/** Size estimates for a download before it starts. */
object FileSizeUtil {
    /**
     * The exact size if yt-dlp knows it, else its approximation, else the bitrate (kbit/s) times the
     * length; 0 when none of these is known.
     */
    @JvmStatic
    fun estimateFileSize(size: Long?, approx: Double?, duration: Double?, totalBitrate: Double?, averageBitrate: Int?): Double {
        if (size != null) return size.toDouble()
        if (approx != null) return approx
        val bitrate = totalBitrate ?: averageBitrate?.toDouble() ?: return 0.0
        return (duration ?: 0.0) * bitrate * 1000 / 8
    }
}
