package app.logging

import android.util.Log

/** The app's debug log. The release build stripped the messages, so most calls pass none. */
object AppLogger {
    private const val TAG = "AzDownloader"

    @JvmStatic
    fun log(vararg args: Any?) {
        Log.d(TAG, args.joinToString(" "))
    }

    @JvmStatic
    fun logError(vararg args: Any?) {
        Log.e(TAG, args.joinToString(" "))
    }

    /** Called before a burst of log calls; the log needs no setup. */
    fun prepare() {
    }
}
