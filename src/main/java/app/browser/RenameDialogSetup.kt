package app.browser

import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.dragdrop.DragTargetCallback
import app.formats.FormatItem
import app.logging.model.DownloadOptionsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videodownloader.downloadvideo.azdownloader.R
import videodownloader.downloadvideo.azdownloader.databinding.DialogEditTextBinding

class RenameDialogSetup(
        private val items: List<FormatItem>,
        private val fragment: BrowserFragment,
        private val callback: DownloadOptionsBinding,
) {

    suspend fun show() {
        // A set, so duplicate names collapse and lookups take constant time.
        val titles = items.map { it.name }.toHashSet()
        // Runs on the IO dispatcher; show() resumes only after it completes.
        withContext(Dispatchers.IO, InProgressTitleCollector(titles, fragment))

        // Throws if the adapter index falls outside items.
        val name = items[fragment.formatAdapter.e].name
        val dragTargetCallback = DragTargetCallback(items, fragment, callback)

        // Without a context nothing is shown.
        fragment.context?.let {
            val renameDialogBinding = DialogEditTextBinding.inflate(fragment.layoutInflater)

            val builder = AlertDialog.Builder(it).apply {
                setTitle(R.string.action_rename)
                setView(renameDialogBinding.root)
                // The handler is attached after show(), so a click doesn't auto-dismiss the
                // dialog.
                setPositiveButton(R.string.action_rename, null)
                setNegativeButton(R.string.action_cancel, null)
            }.create()

            builder.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            builder.show()

            renameDialogBinding.dialogEditText.apply {
                setText(name)
                post { selectAll() }
                setOnFocusChangeListener { _, hasFocus -> if (hasFocus) selectAll() }
            }

            // getButton only returns the button once the dialog is shown; it starts disabled.
            val okButton = builder.getButton(AlertDialog.BUTTON_POSITIVE).apply { isEnabled = false }
            // The positive button state follows the entered text.
            renameDialogBinding.dialogEditText.addTextChangedListener(ButtonStateWatcher(okButton, name))
            okButton.setOnClickListener(
                    DownloadDialogClickListener(renameDialogBinding, titles, fragment, dragTargetCallback, builder)
            )
        }
    }

}
