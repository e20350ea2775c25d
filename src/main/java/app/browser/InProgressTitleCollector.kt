package app.browser

import app.download.progress.InProgressVideo
import app.download.FileOnlyFilter
import app.logging.Analytics
import storage.DownloadPaths
import java.io.File
import java.util.HashSet

suspend fun BrowserFragment.collectInProgressTitles(
    titles: HashSet<String?>
) {
    // Names of the files in the in-progress folder; empty when the folder can't be listed.
    val folderFiles = File(DownloadPaths.inProgressDirPath).listFiles(FileOnlyFilter())
        ?.map { it.name.substringBeforeLast(".") } ?: emptyList()
    // The HashSet drops any in-progress video path equal to a file name already added.
    titles += folderFiles
    Analytics.log("added new in progress title: ${viewModel.getInProgressVideos().size}")
    titles += viewModel.getInProgressVideos()
        .map { (it as InProgressVideo).videoPath }
}
