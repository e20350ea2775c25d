package app.repository

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import app.download.progress.DownloadDao
import app.download.progress.DownloadedVideo
import app.download.progress.DownloadedVideoWriteTask
import app.download.progress.VideoFlagUpdateTask

/** The finished downloads: the public and the private list, and the writes to them. */
class DownloadedVideoRepository(@JvmField val dao: DownloadDao) {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val allDownloads: LiveData<List<DownloadedVideo>> = dao.allDownloads as LiveData<List<DownloadedVideo>>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val privateDownloads: LiveData<List<DownloadedVideo>> = dao.privateDownloads as LiveData<List<DownloadedVideo>>

    /** Moves the video into (true) or out of the private list, with its file's new path. */
    suspend fun updatePath(id: Int, url: String, isPrivate: Boolean, path: String) {
        CoroutinesRoom.execute(dao.sqlDatabase, true, VideoFlagUpdateTask(dao, isPrivate, path, id, url))
    }

    suspend fun delete(video: DownloadedVideo) {
        CoroutinesRoom.execute(dao.sqlDatabase, true, DownloadedVideoWriteTask(dao, video, 0))
    }
}
