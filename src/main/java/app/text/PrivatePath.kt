package app.text

/**
 * The path a video is kept under while it is private: without its ".mp4", so galleries skip it.
 * Moving it out of the private list appends ".mp4" again.
 */
fun String.toPrivatePath(): String = removeSuffix(".mp4")
