package app.youtube

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION_CODES
import app.browser.BrowserFragment
import app.download.DownloadRepository
import app.download.TempCookieDatabase
import app.download.WebViewRequestInterceptor
import app.logging.Analytics
import formats.DownloadFormat
import app.proxy.App
import okhttp3.Request
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import com.yausername.youtubedl_android.YoutubeDLResponse
import java.io.File
import java.sql.SQLException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches video format information using yt-dlp's --dump-json option
 * and caches the result per URL.
 */
object VideoInfoFetcher {
    @JvmField
    val infoCache = ConcurrentHashMap<String, DownloadFormat>()

    fun fetchVideoInfo(originalUrl: String, fragment: BrowserFragment): Result<DownloadFormat> {
        // Check in-memory cache first
        infoCache[originalUrl]?.let { return Result.success(it) }

        val youtubeDLRequest = YoutubeDLRequest(fragment.presenter.webViewHolder!!.url)
        youtubeDLRequest.addOption("--dump-json")

        var cookieFile: File? = null

        val defaultWebViewDir: String = WebViewRequestInterceptor.defaultWebViewDir
        if (Build.VERSION.SDK_INT > VERSION_CODES.S_V2) {
            val defaultLocalWebViewDir = File(defaultWebViewDir)
            if (defaultLocalWebViewDir.exists() && !defaultLocalWebViewDir.isFile
            ) {
                youtubeDLRequest.addOption(
                    "--cookies-from-browser",
                    "chrome:" + defaultLocalWebViewDir.path
                )
            }
        } else {
            val tempFileName = fragment.presenter.webViewHolder!!.url.hashCode().toString()
            val cookiesFile = File(App.context.cacheDir.toString() + "/" + tempFileName)
            cookieFile = cookiesFile
            if (cookiesFile.exists()) {
                cookiesFile.delete()
            }
            cookiesFile.createNewFile()
            val cookiesDbFile = if (Build.VERSION.SDK_INT > VERSION_CODES.P) {
                File("${defaultWebViewDir}/Cookies")
            } else {
                File("${WebViewRequestInterceptor.webViewDir}/Cookies")
            }

            // Temporary copy of the WebView cookie database that is read instead of the original
            val tempCookieDatabase = TempCookieDatabase()
            val domain = PublicSuffixDatabase.get().getEffectiveTldPlusOne(Objects.requireNonNull(Uri.parse(fragment.presenter.webViewHolder!!.url).host)!!)
                .toString()
            val cookiesDbCopy = tempCookieDatabase.file as File
            val cookiesString = StringBuffer("# Netscape HTTP Cookie File\n"
                        + "# https://curl.haxx.se/rfc/cookie_spec.html\n"
                        + "# This is a generated file! Do not edit.\n"
                        + "\n")
            if (cookiesDbFile.exists()) {
                val cursorFactory = null
                var cookieDatabase: SQLiteDatabase? = null
                var cookieCursor: Cursor? = null
                try {
                    cookiesDbCopy.delete()
                    cookiesDbFile.copyTo(cookiesDbCopy)

                    cookieDatabase = SQLiteDatabase.openDatabase(cookiesDbCopy.absolutePath, cursorFactory, SQLiteDatabase.OPEN_READWRITE)
                    cookieCursor = if (domain.isEmpty()) {
                        cookieDatabase.rawQuery("select * from cookies", null)
                    }
                    else{
                        cookieDatabase.rawQuery("select * from cookies where host_key like ?", arrayOf("%$domain%"))
                    }
                    while (cookieCursor.moveToNext()) {
                        val map: MutableMap<String, Any?> = LinkedHashMap()
                        val map2: MutableMap<String, Int> = LinkedHashMap()
                        var i = 0
                        for (columnName in cookieCursor.columnNames) {
                            val value: Any?
                            when (cookieCursor.getType(i)) {
                                Cursor.FIELD_TYPE_NULL -> value = ""
                                Cursor.FIELD_TYPE_INTEGER -> value =
                                    if (cookieCursor.isNull(i)) null else cookieCursor.getLong(i)
                                Cursor.FIELD_TYPE_FLOAT -> value =
                                    if (cookieCursor.isNull(i)) null else cookieCursor.getFloat(i)
                                Cursor.FIELD_TYPE_STRING -> value =
                                    if (cookieCursor.isNull(i)) null else cookieCursor.getString(i)
                                Cursor.FIELD_TYPE_BLOB -> value =
                                    if (cookieCursor.isNull(i)) null else cookieCursor.getBlob(i)
                                else -> value = if (cookieCursor.isNull(i)) null else cookieCursor.getString(i)
                            }
                            val type: Int = cookieCursor.getType(i)
                            map[columnName] = value
                            map2[columnName] = type
                            i++
                        }
                        val cookieId: String
                        val cookieValueEncrypted: ByteArray
                        val cookieValue: String
                        val cookiePath: String
                        val cookieSite: String


                        cookieId = map["name"] as String
                        cookieValueEncrypted = map["encrypted_value"] as ByteArray
                        cookieValue = map["value"] as String
                        cookiePath = map["path"] as String
                        cookieSite = map["host_key"] as String


                        val cookieSecure: Long = map["is_secure"] as Long? ?: map["secure"] as Long? ?: 0L

                        val cookieHTTPOnly: Long = map["is_httponly"] as Long? ?: map["httponly"] as Long? ?: 0L

                        val expiresUtc: Long = map["expires_utc"] as Long? ?: 0L

                        // expires_utc counts microseconds since 1601; convert to milliseconds since 1970
                        val cookieExpirationDate = if (expiresUtc != 0L) expiresUtc / 1000 - 11644473600000L else 0L

                        val cookieLine = StringBuilder()
                        cookieLine.append(
                            if (cookieHTTPOnly == 1L) {
                                "#HttpOnly_"
                            } else {
                                ""
                            }
                        ).append(cookieSite)
                        cookieLine.append("\t")
                        val includeSubdomains: Boolean = cookieSite.startsWith(".", false)
                        cookieLine.append(if (includeSubdomains) "TRUE" else "FALSE")
                        cookieLine.append("\t")
                        cookieLine.append(cookiePath)
                        cookieLine.append("\t")
                        cookieLine.append(if (cookieSecure == 1L) "TRUE" else "FALSE")
                        cookieLine.append("\t")
                        cookieLine.append(if (cookieExpirationDate == 0L) "0" else cookieExpirationDate)
                        cookieLine.append("\t")
                        cookieLine.append(cookieId)
                        cookieLine.append("\t")
                        if ((cookieValueEncrypted.isNotEmpty()) && cookieValue.isEmpty()) {
                            val cv = String(cookieValueEncrypted, Charsets.UTF_8)
                            cookieLine.append(cv)
                        } else {
                            cookieLine.append(cookieValue)
                        }
                        cookieLine.append(if (cookieCursor.isLast) "" else "\n")
                        cookiesString.append(cookieLine.toString())
                        cookiesDbCopy.delete()
                    }

                } catch (exception: Exception) {
                    exception.printStackTrace()
                } finally {
                    try {
                        cookieCursor?.close()
                        cookieDatabase?.close()
                    } catch (ignored: SQLException) {

                    }
                }
            }
            var cs = cookiesString.toString()
            cs = cs.trim()

            if(cookiesFile.exists() && cookiesFile.isFile) {
                cookiesFile.writeText(cs)
                youtubeDLRequest.addOption("--cookies", cookiesFile.path)
            }
        }
        Analytics.logger.log()

        for (argument in youtubeDLRequest.buildCommand()) {
            Analytics.logger.prepare()
            Analytics.logger.log()
        }

        val fetchedFormat = runCatching {
            val response: YoutubeDLResponse = YoutubeDL.getInstance().execute(youtubeDLRequest, null, null)
            val json = DownloadRepository.json
            val output = response.out
            val formatInfo: DownloadFormat = json.decodeFromString(DownloadFormat.serializer(), output)
            formatInfo
        }

        // Clean up cookie file for API < 33
        if (Build.VERSION.SDK_INT <= VERSION_CODES.S_V2 && cookieFile != null) {
            if (cookieFile.exists()) {
                cookieFile.delete()
                Analytics.logger.log()
            }
        }

        val existingEntry = infoCache[originalUrl]
        val throwable = fetchedFormat.exceptionOrNull()
        if (throwable != null) {
            Analytics.logger.log()
            if (existingEntry != null) {
                return Result.success(existingEntry)
            }
        }

        if (fetchedFormat.isSuccess) {
            val fetchedFormatInfo = fetchedFormat.getOrThrow()
            val cachedCount = existingEntry?.formats?.count { it.audioCodec != null } ?: 0
            val audioCount = fetchedFormatInfo.formats?.count { it.audioCodec != null } ?: 0
            Analytics.logger.log()

            if (cachedCount >= audioCount && existingEntry != null) {
                return Result.success(existingEntry)
            }
            infoCache[originalUrl] = fetchedFormatInfo
        }
        return fetchedFormat
    }

    /**
     * The info of the media [request] names ([originalUrl], from a page's script), from yt-dlp as
     * above, sent with the request's user agent and referer. The Result comes back boxed (typed
     * Any), as the Java coroutine body that calls this returns it.
     */
    @JvmStatic
    fun fetchVideoInfo(originalUrl: String, request: Request): Any = runCatching {
        val youtubeDLRequest = YoutubeDLRequest(request.url.toString())
        youtubeDLRequest.addOption("--dump-json")
        request.header("User-Agent")?.let { youtubeDLRequest.addOption("--user-agent", it) }
        request.header("Referer")?.let { youtubeDLRequest.addOption("--referer", it) }
        val response: YoutubeDLResponse = YoutubeDL.getInstance().execute(youtubeDLRequest, null, null)
        DownloadRepository.json.decodeFromString(DownloadFormat.serializer(), response.out)
    }.onFailure { Analytics.logger.log(originalUrl, it) }
}
