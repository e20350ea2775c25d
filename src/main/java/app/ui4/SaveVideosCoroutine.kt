package app.ui4

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.download2.SaveVideoToDownloads
import videodownloader.downloadvideo.azdownloader.SaveWhatsAppActivity

suspend fun saveVideos(activity: SaveWhatsAppActivity, videos: List<d3.a_2>) {
    for (position in dg.r_2.D1(activity.videoAdapter.selectedPositions)) {
        videos[position].let { video ->
            withContext(Dispatchers.IO, SaveVideoToDownloads(
                activity,
                video.b,
                sf.c_2.U0(video.a, video.b, "_display_name") ?: UUID.randomUUID().toString(),
            ))
        }
    }
    withContext(Dispatchers.Main, TitleFilter(activity))
}
