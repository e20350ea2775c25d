package app.browser

import app.detect.InProgressFormat
import app.detect.DownloadedFormat
import app.download.progress.InProgressVideo
import app.download.progress.DownloadedVideo
import kotlin.jvm.internal.Ref

/** The sheet positions of a page's formats that are downloaded already or downloading. */
class ResolvedFormats(val downloaded: List<DownloadedFormat>, val inProgress: List<InProgressFormat>)

/**
 * Reads the downloaded and in-progress entries stored for the page's URL. Their titles end in the
 * sheet position ("clip_3"), as createDownloadItem names them, which gives the marked cells.
 */
suspend fun resolveFormats(fragment: BrowserFragment, url: String): ResolvedFormats {
    val downloaded = Ref.ObjectRef<DownloadedVideo?>()
    val inProgress = Ref.ObjectRef<InProgressVideo?>()
    fragment.loadVideoStatus(downloaded, url, inProgress)
    val downloadedPosition = downloaded.element?.title?.substringAfterLast('_')?.toIntOrNull()
    val inProgressPosition = inProgress.element?.title?.substringAfterLast('_')?.toIntOrNull()
    return ResolvedFormats(
        listOfNotNull(downloadedPosition?.let { DownloadedFormat(it) }),
        listOfNotNull(inProgressPosition?.let { InProgressFormat(it) }),
    )
}
