package app.download

/** The download options as the user set them, else AppSettings' defaults. */
fun getBoolean(key: String): Boolean = AppSettings.settings.decodeBool(key, AppSettings.toggleDefaults[key] ?: false)

fun getInt(key: String): Int = AppSettings.settings.decodeInt(key, AppSettings.intDefaults[key] ?: 0)

fun getString(key: String): String = AppSettings.settings.decodeString(key, AppSettings.defaults[key] ?: "") ?: ""

object Settings {
    @JvmField
    val store = Store()

    class Store {
        fun containsKey(key: String): Boolean = AppSettings.settings.containsKey(key)

        /** Caches the device's AV1 hardware-decoding probe, so it runs once. */
        fun saveAv1HardwareAccelerated(value: Boolean) {
            AppSettings.settings.encode("av1_hardware_accelerated", value)
        }
    }
}
