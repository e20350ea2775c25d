/*
 * Stand-in for io.github.junkfood02.youtubedl-android:library (see YoutubeDL.kt).
 */
package com.yausername.youtubedl_android

class YoutubeDLException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
