package app.logging

/** The app's event log, written to the debug log through [AppLogger]. */
object Analytics {
    @JvmField
    val logger = AppLogger

    @JvmStatic
    fun log(vararg args: Any?) = AppLogger.log(*args)

    @JvmStatic
    fun logEvent(vararg args: Any?) = AppLogger.log("event", *args)

    @JvmStatic
    fun logDebug(vararg args: Any?) = AppLogger.log(*args)

    @JvmStatic
    fun logError(vararg args: Any?) = AppLogger.logError(*args)
}
