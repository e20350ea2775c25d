package formats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A video's info as yt-dlp's `--dump-json` prints it: the page it came from, its title, thumbnail,
 * length, container and the formats it can be downloaded in. Keys yt-dlp leaves out stay null.
 */
@Serializable
data class DownloadFormat(
    @JvmField val url: String? = null,
    @JvmField val title: String? = null,
    @JvmField val thumbnail: String? = null,
    @JvmField val duration: Double? = null,
    @JvmField @SerialName("ext") val extension: String? = null,
    @JvmField val formats: List<FormatInfo>? = null,
    @JvmField @SerialName("webpage_url") val webpageUrl: String? = null,
    @JvmField @SerialName("original_url") val originalUrl: String? = null,
    @JvmField @SerialName("filesize") val fileSize: Long? = null,
    @JvmField @SerialName("filesize_approx") val fileSizeApprox: Double? = null,
    @JvmField @SerialName("tbr") val totalBitrate: Double? = null,
    @JvmField @SerialName("abr") val averageBitrate: Double? = null,
)
