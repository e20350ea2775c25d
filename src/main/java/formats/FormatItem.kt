package formats

/**
 * One cell of the format picker: the format, the file title it would be saved under, and its
 * state (2 = already in the download folder, 3 = not; the detector marks 1 and 2).
 */
data class FormatItem(
    @JvmField val format: FormatInfo,
    @JvmField var title: String,
    @JvmField var type: Int,
)
