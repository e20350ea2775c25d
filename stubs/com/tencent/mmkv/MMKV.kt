/*
 * Stand-in for com.tencent:mmkv, whose native library runs only on Android devices: the members
 * this app calls, written for this project from its callers. Values are kept in a properties file
 * (mmkv/default.properties under the directory given to initialize, else the temp directory).
 */
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

class MMKV private constructor(private val file: File) {
    private val values = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    fun containsKey(key: String): Boolean = synchronized(values) { values.containsKey(key) }

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = read(key)?.toBoolean() ?: defaultValue

    fun decodeInt(key: String, defaultValue: Int): Int = read(key)?.toIntOrNull() ?: defaultValue

    fun decodeLong(key: String, defaultValue: Long): Long = read(key)?.toLongOrNull() ?: defaultValue

    fun decodeString(key: String, defaultValue: String?): String? = read(key) ?: defaultValue

    fun encode(key: String, value: Boolean): Boolean = write(key, value.toString())

    fun encode(key: String, value: Int): Boolean = write(key, value.toString())

    fun encode(key: String, value: Long): Boolean = write(key, value.toString())

    fun encode(key: String, value: String?): Boolean = if (value == null) removeValueForKey(key).let { true } else write(key, value)

    fun removeValueForKey(key: String) {
        synchronized(values) {
            values.remove(key)
            save()
        }
    }

    private fun read(key: String): String? = synchronized(values) { values.getProperty(key) }

    private fun write(key: String, value: String): Boolean = synchronized(values) {
        values.setProperty(key, value)
        save()
        true
    }

    private fun save() {
        file.parentFile?.mkdirs()
        file.outputStream().use { values.store(it, null) }
    }

    companion object {
        private var rootDir: String = File(System.getProperty("java.io.tmpdir"), "mmkv").path
        private var default: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            rootDir = File(context.filesDir, "mmkv").path
            default = null
            return rootDir
        }

        /**
         * If initialize has not been called, this stub falls back to an mmkv folder in the JVM
         * temp directory, whereas MMKV itself throws IllegalStateException from defaultMMKV until
         * initialize has set its root directory.
         */
        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV = default ?: MMKV(File(rootDir, "default.properties")).also { default = it }
    }
}
