/*
 * Builds the ongoing notification for one download. Each call makes sure the channel exists, then
 * returns a low-importance notification with a 0 to 100 progress bar, the title and the progress
 * line.
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import videodownloader.downloadvideo.azdownloader.R

/** The notification that shows one download's progress. */
object ProgressNotifications {
    const val CHANNEL_ID = "download_progress"

    /** [percent] fills the bar; [line] is yt-dlp's last progress line. */
    @JvmStatic
    fun build(percent: Int, context: Context, title: String, line: String): Notification {
        // Channels exist only from API 26. Below that, NotificationCompat ignores the channel ID.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.download_channel_name), NotificationManager.IMPORTANCE_LOW)
            // Creating a channel whose ID already exists does not add a second one, so calling
            // this on every update is harmless.
            context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
        }
        // setOnlyAlertOnce keeps repeated updates from alerting again, and setOngoing stops the
        // user from swiping it away.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(title)
            .setContentText(line)
            .setProgress(100, percent, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
    }
}
