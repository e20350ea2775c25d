package storage

import android.os.Environment
import java.io.File

/** Where downloads are written while they run, and where the finished files go. */
object DownloadPaths {
    /** Download/AzVideoDownloader, the folder the finished videos are saved in. */
    @JvmStatic
    val downloadDirectory: String
        get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AzVideoDownloader").path

    /** Partial files stay here until their download ends. */
    @JvmStatic
    val inProgressDirPath: String
        get() = File(downloadDirectory, ".in_progress").path
}
