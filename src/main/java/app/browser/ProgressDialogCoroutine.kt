package app.browser

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videodownloader.downloadvideo.azdownloader.databinding.BottomSheetProgressbarBinding
import app.logging.Analytics

internal suspend fun BrowserFragment.showProgressDialog(url: String) {
    val binding = BottomSheetProgressbarBinding.inflate(layoutInflater)

    val progressDialog = BottomSheetDialog(requireContext())
    progressDialog.setContentView(binding.root)

    progressDialog.show()

    // The dialog stays shown until the fetch returns a result, whether success or failure.
    val result = withContext(Dispatchers.IO) {
        fetchMedia(url)
    }

    progressDialog.dismiss()

    result.onSuccess {
        showDownloadOptions(it.title, it)
    }

    // A failure is only logged, and no download starts.
    if (result.exceptionOrNull() != null) {
        Analytics.logError()
    }
}
