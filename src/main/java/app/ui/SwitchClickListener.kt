/*
 * A single click listener whose meaning depends on kind, with owner and payload cast to a
 * different pair of types in each case. Kind 0 dismisses a dialog and opens the app settings. Kind
 * 1 dismisses a bottom sheet and launches a document-tree picker aimed at the WhatsApp folder.
 * Kind 2 sends a URL either to the WhatsApp screens or into the browser's web view. Kinds 3 and 4
 * forward a value to adapter callbacks. Any other kind passes the payload to a downloads adapter's
 * delete callback. An owner or payload of the wrong type throws ClassCastException when the view
 * is clicked.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.browser.FormatAdapter
import app.browser.BrowserFragment
import app.feedback.FeedbackOptionAdapter
import app.ui.list.DownloadsAdapter
import app.ui.list.ResolutionViewHolder
import com.google.firebase.analytics.FirebaseAnalytics
import dialogs.DialogConfig
import documents.DocumentFiles
import app.logging.AppLogger
import videodownloader.downloadvideo.azdownloader.HomeActivity
import videodownloader.downloadvideo.azdownloader.SaveWhatsAppActivity
import videodownloader.downloadvideo.azdownloader.WhatsappTutorialActivity
import whatsapp.WhatsAppFolders

class SwitchClickListener(
    private val owner: Any,
    private val kind: Int,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = owner as AlertDialog
                val activity = payload as HomeActivity
                dialog.dismiss()
                activity.openAppSettings()
            }
            1 -> {
                val bottomSheetDialog = owner as com.google.android.material.bottomsheet.BottomSheetDialog
                val activity = payload as WhatsappTutorialActivity
                bottomSheetDialog.dismiss()
                // Opens the document tree picker at the preset folder
                val intent: Intent
                val initialUri: String
                // On Q and later, the intent comes from the primary volume, whose initial URI is
                // that volume's root. Earlier versions use a plain ACTION_OPEN_DOCUMENT_TREE with
                // a preset tree URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val storageManager = activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                    val volume = storageManager.primaryStorageVolume
                    intent = volume.createOpenDocumentTreeIntent()
                    val root = (intent.getParcelableExtra<Parcelable>(
                        DocumentsContract.EXTRA_INITIAL_URI,
                    ) as Uri).toString()
                    // The root URI is rewritten from root form to document form, then an encoded
                    // colon and the folder path are appended. For example, a root ending
                    // "/root/primary" becomes one ending "/document/primary%3A" followed by
                    // documentPath.
                    initialUri = root.replace("/root/", "/document/") + "%3A" + WhatsAppFolders.documentPath
                } else {
                    intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    initialUri = WhatsAppFolders.treeUri
                }
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialUri))
                // Persistable and prefix grants ask for access that can be kept after restarts and
                // that covers documents beneath the chosen tree, as well as read and write.
                intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION,
                )
                // The picker's result goes to the activity's permissionLauncher callback.
                activity.permissionLauncher.launch(intent)
            }
            2 -> {
                val url = owner as String
                val browserFragment = payload as BrowserFragment
                AppLogger.log()
                if (url == "https://www.whatsapp.com/") {
                    browserFragment.context?.let { context ->
                        val folderUri = browserFragment.userPreferences.getSavedWhatsAppStatusesUri()
                        // The saved-statuses screen opens only when a folder URI is stored and
                        // that folder currently lists at least one video. An empty URI or an empty
                        // folder leads to the tutorial.
                        val intent = if (folderUri != "" && DocumentFiles
                            .listVideoDocuments(context, Uri.parse(folderUri)).isNotEmpty()) {
                            Intent(context, SaveWhatsAppActivity::class.java)
                        } else {
                            Intent(context, WhatsappTutorialActivity::class.java)
                        }
                        browserFragment.startActivity(intent)
                    }
                    // The "browsing_host" event is logged only on the WhatsApp path, with the host
                    // fixed as "whatsapp.com".
                    val bundle = Bundle().apply {
                        putString("host", "whatsapp.com")
                    }
                    FirebaseAnalytics.getInstance(
                        browserFragment.requireContext(),
                    ).logEvent("browsing_host", bundle)
                } else {
                    // When the presenter has no web view client, the click does nothing. Otherwise
                    // the URL is loaded with that client's extra headers.
                    browserFragment.presenter.webViewClient?.let {
                        it.webView.loadUrl(url, it.extraHeaders)
                    }
                }
            }
            3 -> {
                val formatAdapter = owner as FormatAdapter
                // The holder's current adapter position is passed on unchecked, so an unbound
                // holder delivers RecyclerView.NO_POSITION (-1).
                val holder = payload as ResolutionViewHolder
                (formatAdapter.onItemClick as (Any?) -> Any?).invoke(holder.bindingAdapterPosition)
            }
            4 -> {
                val adapter = owner as FeedbackOptionAdapter
                val item = payload as DialogConfig
                // When the adapter has no listener, the click is ignored.
                adapter.listener?.invoke(item)
            }
            else -> {
                val adapter = owner as DownloadsAdapter
                // When onDelete is null, the click is ignored. Otherwise the payload is handed
                // over untouched.
                adapter.onDelete?.invoke(payload)
            }
        }
    }
}
