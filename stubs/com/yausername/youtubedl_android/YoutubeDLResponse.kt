/*
 * Stand-in for io.github.junkfood02.youtubedl-android:library (see YoutubeDL.kt): what one run printed.
 */
package com.yausername.youtubedl_android

class YoutubeDLResponse(val command: List<String>, val exitCode: Int, val elapsedTime: Long, val out: String, val err: String)
