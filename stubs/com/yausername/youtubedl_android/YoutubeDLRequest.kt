/*
 * Stand-in for io.github.junkfood02.youtubedl-android:library (see YoutubeDL.kt): a yt-dlp command line.
 */
package com.yausername.youtubedl_android

class YoutubeDLRequest(private val urls: List<String>) {
    constructor(url: String) : this(listOf(url))

    private val options = mutableListOf<String>()

    fun addOption(option: String): YoutubeDLRequest = apply { options += option }

    fun addOption(option: String, argument: String): YoutubeDLRequest = apply { options += listOf(option, argument) }

    fun addOption(option: String, argument: Number): YoutubeDLRequest = addOption(option, argument.toString())

    fun buildCommand(): List<String> = options + urls
}
