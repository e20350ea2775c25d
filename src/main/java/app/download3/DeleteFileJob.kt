package app.download3

import app.download.progress.DownloadRecord
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * The record is removed before the file. A false result from File.delete is ignored.
 */
internal fun deleteFileJob(
    entity: DownloadRecord,
    viewModel: HistoryViewModel,
): suspend CoroutineScope.() -> Unit = {
    viewModel.repository.dao.delete(entity)
    entity.path?.let {
        File(it).delete()
    }
}
