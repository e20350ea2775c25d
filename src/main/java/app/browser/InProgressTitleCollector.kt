package app.browser

import app.download2.FileOnlyFilter
import java.io.File
import java.util.HashSet

suspend fun BrowserFragment.collectInProgressTitles(
    titles: HashSet<String?>
) {
    // Names of the files in the in-progress folder; empty when the folder can't be listed.
    val folderFiles = File(SaveState.inProgressDirPath).listFiles(FileOnlyFilter())
        ?.map { wg.j_2.y1(it.name) } ?: emptyList()
    // The HashSet drops any in-progress video path equal to a file name already added.
    titles += folderFiles
    Analytics.log("added new in progress title: ${downloadsViewModel.getInProgressVideos().size}")
    titles += downloadsViewModel.getInProgressVideos()
        .map { it.videoPath }
}
