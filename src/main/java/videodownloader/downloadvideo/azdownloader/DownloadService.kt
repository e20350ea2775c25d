/*
 * Runs as a foreground service while downloads run: an intent with ACTION_START_DOWNLOAD,
 * KEY_TASK_ID and KEY_TITLE puts up a progress notification at zero, under an id taken from the
 * task id's hash.
 */
package videodownloader.downloadvideo.azdownloader

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import notification.ProgressNotifications

/**
 * Keeps the app in the foreground while downloads run, showing the started task's progress
 * notification (id taskId.hashCode(), which the progress updates then replace).
 */
class DownloadService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any other action, or a null intent, puts nothing in the foreground.
        if (intent?.action == ACTION_START_DOWNLOAD) {
            val taskId = intent.getStringExtra(KEY_TASK_ID).orEmpty()
            val title = intent.getStringExtra(KEY_TITLE).orEmpty()
            val notification = ProgressNotifications.build(0, this, title, "")
            // From API 29 the foreground service type is passed, here data sync; older releases
            // take no type.
            if (Build.VERSION.SDK_INT >= 29) {
                startForeground(taskId.hashCode(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(taskId.hashCode(), notification)
            }
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service.
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_START_DOWNLOAD = "action_start_download"
        const val KEY_TASK_ID = "key_task_id"
        const val KEY_TITLE = "key_title"
    }
}
