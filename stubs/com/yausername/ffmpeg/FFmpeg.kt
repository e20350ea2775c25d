/*
 * Stand-in for io.github.junkfood02.youtubedl-android:ffmpeg, whose binaries run only on Android devices.
 * yt-dlp (see YoutubeDL.kt) finds the machine's own ffmpeg, so there is nothing to unpack.
 */
package com.yausername.ffmpeg

import android.content.Context

object FFmpeg {
    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun init(context: Context) {
    }
}
