/*
 * Stand-in for io.github.junkfood02.youtubedl-android:library, whose bundled Python and yt-dlp run only on
 * Android devices. It runs the machine's own `yt-dlp` program (Debian's package) with the same requests:
 * the members that this app calls, written for this project from its callers.
 */
package com.yausername.youtubedl_android

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

object YoutubeDL {
    private val processes = ConcurrentHashMap<String, Process>()
    private val progressLine = Regex("""\[download]\s+(\d+(?:\.\d+)?)%.*?(?:ETA\s+(\d+):(\d+))?$""")

    @JvmStatic
    fun getInstance() = this

    /** The program is installed with the system, so there is nothing to unpack. */
    @JvmStatic
    @Throws(YoutubeDLException::class)
    fun init(context: Context) {
    }

    /**
     * Runs the request and returns what the program printed. [callback] gets each progress line as
     * (percent, seconds left, line). A non-zero exit throws, as does a process destroyed by its id.
     */
    @JvmOverloads
    @Throws(YoutubeDLException::class, InterruptedException::class)
    fun execute(request: YoutubeDLRequest, processId: String? = null, callback: ((Float, Long, String) -> Unit)? = null): YoutubeDLResponse {
        val command = listOf(executable()) + request.buildCommand()
        val start = System.currentTimeMillis()
        val process = try {
            ProcessBuilder(command).start()
        } catch (e: java.io.IOException) {
            throw YoutubeDLException(e)
        }
        if (processId != null) processes[processId] = process
        val err = StringBuilder()
        val errReader = Thread { err.append(process.errorStream.bufferedReader().readText()) }.apply { start() }
        val out = StringBuilder()
        process.inputStream.bufferedReader().forEachLine { line ->
            out.append(line).append('\n')
            val match = progressLine.find(line)
            if (match != null && callback != null) {
                val (percent, minutes, seconds) = match.destructured
                val eta = if (minutes.isEmpty()) -1L else minutes.toLong() * 60 + seconds.toLong()
                callback(percent.toFloat(), eta, line)
            }
        }
        val exitCode = process.waitFor()
        errReader.join()
        val destroyed = processId != null && processes.remove(processId) == null
        if (destroyed) throw YoutubeDLException("Process $processId was destroyed")
        val response = YoutubeDLResponse(command, exitCode, System.currentTimeMillis() - start, out.toString(), err.toString())
        if (exitCode != 0) throw YoutubeDLException(err.toString())
        return response
    }

    fun destroyProcessById(id: String): Boolean {
        val process = processes.remove(id) ?: return false
        process.destroy()
        return true
    }

    /** Runs the program's own update (-U) and answers from what it prints; a failed update throws. */
    fun updateYoutubeDL(context: Context, updateChannel: UpdateChannel): UpdateStatus =
        if ("Updated yt-dlp to" in execute(YoutubeDLRequest(emptyList()).addOption("-U")).out) UpdateStatus.DONE else UpdateStatus.ALREADY_UP_TO_DATE

    fun version(context: Context): String? = try {
        ProcessBuilder(executable(), "--version").start().inputStream.bufferedReader().readText().trim()
    } catch (e: java.io.IOException) {
        null
    }

    private fun executable() = System.getProperty("youtubedl.executable") ?: "yt-dlp"

    sealed class UpdateChannel {
        object STABLE : UpdateChannel()
        object NIGHTLY : UpdateChannel()
    }

    enum class UpdateStatus { DONE, ALREADY_UP_TO_DATE }
}
