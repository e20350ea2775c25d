package app.task

import app.browser.BrowserViewModel
import app.tab.TabInfo
import app.youtube.VideoInfoFetcher
import java.util.concurrent.Callable

/**
 * Asks yt-dlp (through VideoInfoFetcher) for the video information of the tab's page. The result
 * is the DownloadFormat, or the Throwable it failed with; key names the page it is for.
 */
class VideoInfoTask(
    private val presenter: BrowserViewModel,
    private val tabInfo: TabInfo,
    private val key: String,
    private val kind: Int,
) : Callable<Any> {
    override fun call(): Any =
        VideoInfoFetcher.fetchVideoInfo(tabInfo.page.url, presenter.view!!.fragment).fold({ it }, { it })
}
