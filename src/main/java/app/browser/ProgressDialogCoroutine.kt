package app.browser

import com.google.android.material.bottomsheet.BottomSheetDialog
import formats.DownloadFormat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import videodownloader.downloadvideo.azdownloader.databinding.BottomSheetProgressbarBinding
import app.logging.Analytics

internal suspend fun BrowserFragment.showProgressDialog(url: String) {
    val binding = BottomSheetProgressbarBinding.inflate(layoutInflater)

    val progressDialog = BottomSheetDialog(requireContext())
    progressDialog.setContentView(binding.root)

    progressDialog.show()

    // The dialog stays shown until the fetch returns a result, whether success or failure, or is
    // cancelled.
    val result = try {
        withContext(Dispatchers.IO) {
            fetchMedia(url)
        }
    } finally {
        progressDialog.dismiss()
    }

    result.onSuccess {
        showDownloadOptions(it.title.orEmpty(), it)
    }

    // A failure is only logged, and no download starts.
    if (result.exceptionOrNull() != null) {
        Analytics.logError()
    }
}

/** The media's info for [url]: MediaFetchContinuation is its body. */
@Suppress("UNCHECKED_CAST")
private suspend fun BrowserFragment.fetchMedia(url: String) =
    coroutineScope(MediaFetchContinuation(url, null, this) as suspend CoroutineScope.() -> Result<DownloadFormat>)

/** The form DownloadJsInterface launches: runs [showProgressDialog] for the page's media URL. */
class ProgressDialogCoroutine(private val url: String, continuation: Continuation<*>?, private val fragment: BrowserFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.showProgressDialog(url)
}
