package formats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of yt-dlp's `formats` list. A codec of "none" means the format lacks that stream.
 */
@Serializable
data class FormatInfo(
    @JvmField @SerialName("format_id") val formatId: String? = null,
    @JvmField val url: String? = null,
    @JvmField val ext: String? = null,
    @JvmField @SerialName("acodec") val audioCodec: String? = null,
    @JvmField @SerialName("vcodec") val videoCodec: String? = null,
    @JvmField val width: Int? = null,
    @JvmField val height: Int? = null,
    @JvmField @SerialName("filesize") val fileSize: Long? = null,
    @JvmField @SerialName("filesize_approx") val fileSizeApprox: Double? = null,
    @JvmField @SerialName("tbr") val totalBitrate: Double? = null,
    @JvmField @SerialName("abr") val averageBitrate: Double? = null,
)
