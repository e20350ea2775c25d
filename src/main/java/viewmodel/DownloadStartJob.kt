package viewmodel

import app.downloads.DownloadsViewModel
import app.downloads.newDownloadJob
import formats.DownloadFormat
import formats.FormatInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The start of a download from the format sheet (BrowserFragment.startDownload): runs
 * newDownloadJob for the chosen [formats] of [info], saved as [title], format position [pos].
 */
class DownloadStartJob(
    private val viewModel: DownloadsViewModel,
    private val info: DownloadFormat,
    private val formats: List<FormatInfo>,
    private val title: String,
    private val pos: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = newDownloadJob(viewModel, info, formats, title, pos)(scope)
}
