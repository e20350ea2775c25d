package app.ui4

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.download2.SaveVideoToDownloads
import videodownloader.downloadvideo.azdownloader.WhatsAppPlayerActivity

suspend fun playerFile(activity: WhatsAppPlayerActivity, fileName: String) {
    withContext(Dispatchers.IO, SaveVideoToDownloads(
        activity,
        Uri.parse(activity.fileUri),
        fileName,
    ))
    withContext(Dispatchers.Main, SearchResultMapper(activity))
}
