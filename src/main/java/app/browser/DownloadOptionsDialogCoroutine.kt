/*
 * Builds and shows a bottom-sheet dialog that offers download formats for one detected media item.
 * It first looks up, on the IO dispatcher, which format positions are already downloaded or still
 * in progress for the page url. It then fills in the thumbnail, title and duration. With more than
 * one format, it reduces the candidates to one item per group, marks items by those positions and
 * shows them in a three-column grid. Otherwise it offers a single download under a sanitized
 * title.
 */
package app.browser

import app.ui.DismissDialogClickListener
import app.ui.MultiActionClickListener
import documents.DocumentFiles

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videodownloader.downloadvideo.azdownloader.databinding.DialogVideoDowloadOptionsBinding
import app.ui.FormatSelectionListener
import app.compat.FormatGroups
import app.detect.InProgressFormat
import app.detect.DownloadedFormat
import app.logging.Analytics
import formats.DownloadFormat
import formats.FormatInfo
import formats.FormatItem

/**
 * After withContext returns, the function builds views in the caller's context, so it must be
 * called on the main thread.
 */
internal suspend fun CoroutineScope.showDownloadOptionsDialog(
    info: DownloadFormat,
    formats: List<FormatInfo>,
    fragment: BrowserFragment,
    pageTitle: String?
) {
    // Filled on the IO dispatcher, used below to mark the format items
    var downloadedPositions: List<DownloadedFormat>? = null
    var inProgressPositions: List<InProgressFormat>? = null
    // The rows of a download are stored under the page's url (as DownloadRepository reads it).
    val url = info.webpageUrl ?: info.originalUrl ?: info.url
    if (url != null) {
        // withContext suspends until the lookup ends, so both lists are set before items are
        // marked below. With no url, both lists stay null and no item is marked.
        withContext(Dispatchers.IO) {
            val resolved = resolveFormats(fragment, url)
            downloadedPositions = resolved.downloaded
            inProgressPositions = resolved.inProgress
        }
    }

    Analytics.logEvent()
    Analytics.logDebug()

    val dialog = BottomSheetDialog(fragment.requireContext())
    val binding = DialogVideoDowloadOptionsBinding.inflate(fragment.layoutInflater)

    binding.downloadOptionAdView.run {
        loadAd(AdRequest.Builder().build())
    }
    dialog.setContentView(binding.root)


    if (info.thumbnail != null) {
        Glide.with(fragment)
            .load(info.thumbnail)
            .into(binding.thumbIv)

        binding.emptyThumbIv.visibility = View.GONE
    } else {
        binding.emptyThumbIv.visibility = View.VISIBLE
    }

    val titleText = pageTitle ?: info.title.orEmpty()
    binding.titleTv.text = titleText
    binding.durationTv.text = info.duration?.let { app.util.TimeFormat.durationText(it.toInt()) }

    if (formats.size > 1) {
        // A codec of "none" marks a missing stream. A format with both codecs "none" lands in none
        // of the three lists.
        val audioFormats = formats.filter { it.audioCodec != "none" && it.videoCodec == "none" }
        val videoFormats = formats.filter { it.videoCodec != "none" && it.audioCodec == "none" }
        val audioVideoFormats = formats.filter { it.videoCodec != "none" && it.audioCodec != "none" }

        val candidates = audioVideoFormats.toMutableList()
        // A video-only format is kept only if no muxed format has the same size. A video-only
        // 1280x720 is dropped when a muxed 1280x720 exists, while a video-only 1920x1080 with no
        // match is added.
        videoFormats.forEach { vf ->
            if (audioVideoFormats.none { it.height == vf.height && it.width == vf.width }) {
                candidates.add(vf)
            }
        }

        // This name shadows the parameter. Sorting by group key puts equal keys side by side, so
        // the fold keeps one item per group. The kept item is the first format seen, unless a
        // later one has an http url and the kept one does not.
        val formats =
            candidates.sortedBy { FormatGroups.groupKey(it) }
                .fold(arrayListOf<FormatItem>()) { items, format ->
                    if (items.isEmpty()) {
                        items.add(fragment.createDownloadItem(titleText, format, info, 0))
                    } else {
                        val lastItem = items.last()
                        if (FormatGroups.groupKey(lastItem.format) != FormatGroups.groupKey(format)) {
                            items.add(fragment.createDownloadItem(titleText, format, info, items.size))
                        } else {
                            // Within the same group an http url replaces a non-http one
                            if (lastItem.format.url?.startsWith("http") == false &&
                                format.url?.startsWith("http") == true
                            ) {
                                // The replacement keeps its slot, so it gets the same index, size
                                // - 1.
                                items[items.size - 1] =
                                    fragment.createDownloadItem(titleText, format, info, items.size - 1)
                            }
                        }
                    }
                    items
                }


        // Each position indexes formats directly, so one at or beyond formats.size throws
        // IndexOutOfBoundsException. This pass runs after the type 2 pass, so a format in both
        // lists ends as type 1.
        downloadedPositions?.forEach {
            formats[it.position].type = 2
        }

        inProgressPositions?.forEach {
            formats[it.position].type = 1
        }


        // The listener gets the same list and downloaded positions that were used for marking.
        fragment.formatAdapter = FormatAdapter(
            formats, info.duration,
            FormatSelectionListener(formats, downloadedPositions, fragment, binding, dialog)
        )
        // Preselect the first item of type 3, if any
        fragment.formatAdapter.selected = formats.indexOfFirst { it.type == 3 }
        val selected = fragment.formatAdapter.selected
        // indexOfFirst gives -1 when no item has type 3, and then the page title stays.
        if (selected != -1) {
            binding.titleTv.text = formats[selected].title
        }
        binding.resolutionsRv.layoutManager = GridLayoutManager(fragment.requireContext(), 3)
        binding.resolutionsRv.adapter = fragment.formatAdapter
        // The download button gets only the audio-only formats, together with this coroutine
        // scope.
        binding.downloadBtn.setOnClickListener(
            DialogActionListener(
                fragment,
                this, audioFormats, info, dialog, 1
            )
        )

        // The rename button is shown only in the multi-format branch.
        binding.renameBtn.visibility = View.VISIBLE
        binding.renameBtn.setOnClickListener(
            MultiActionClickListener(fragment, formats, binding, 3)
        )
    } else {
        // With zero or one format, no grid or adapter is built. The raw format list and the
        // sanitized title go straight to the listener.
        val title = DocumentFiles.sanitizeFileName(titleText)
        binding.titleTv.text = title

        binding.downloadBtn.setOnClickListener(
            DialogActionListener(
                fragment,
                info, formats, title, dialog, 2
            )
        )
    }
    binding.closeBtn.setOnClickListener(
        DismissDialogClickListener(dialog, 2)
    )

    // Touches outside the sheet do not cancel it.
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}
