package app.download3

import app.download.progress.DownloadRecord
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal fun renameToMp4Job(
    entity: DownloadRecord,
    viewModel: HistoryViewModel,
): suspend CoroutineScope.() -> Unit = job@{
    val path = entity.path ?: return@job
    val old = File(path)
    // Appends the extension instead of replacing it, so "a.mkv" becomes "a.mkv.mp4".
    val newPath = if (!path.endsWith(".mp4")) path + ".mp4" else path
    val new = File(newPath)
    if (old.exists()) old.renameTo(new)
    // The record gets the new path even when the file is missing or renameTo returns false.
    viewModel.repository.update(entity.id, entity.url, false, newPath)
}
