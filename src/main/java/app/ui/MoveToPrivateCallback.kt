package app.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.downloads.DownloadsViewModel
import app.downloads.moveToPrivate
import kotlinx.coroutines.launch

/**
 * The finished tab's result of PinActivity asked to move a video to private: once the PIN is
 * given (RESULT_OK, with the video's "video_id" and "video_url"), the video is moved. The view
 * model is the tab's, shared with its activity.
 */
class MoveToPrivateCallback(private val fragment: Fragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        val viewModel = ViewModelProvider(fragment.requireActivity())[DownloadsViewModel::class.java]
        viewModel.viewModelScope.launch {
            viewModel.moveToPrivate(data.getIntExtra("video_id", 0), data.getStringExtra("video_url"))
        }
    }
}
