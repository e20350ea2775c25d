/*
 * Shows a rename dialog for the selected format item, pre-filled with its current title. The
 * titles of all items are gathered first, and the set is passed to the fragment on the IO
 * dispatcher before any UI is built. The confirm listener then receives that set together with a
 * callback that writes the new name back.
 */
package app.browser

import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import databinding.DialogEditTextBinding
import formats.FormatItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videodownloader.downloadvideo.azdownloader.R
import videodownloader.downloadvideo.azdownloader.databinding.DialogVideoDowloadOptionsBinding

class RenameDialogSetup(
        private val items: List<FormatItem>,
        private val fragment: BrowserFragment,
        private val sheetBinding: DialogVideoDowloadOptionsBinding,
) {

    suspend fun show() {
        // Collecting into a HashSet collapses duplicate titles and may hold null.
        val titles: HashSet<String?> = items.mapTo(HashSet()) { it.title }
        withContext(Dispatchers.IO) { fragment.collectInProgressTitles(titles) }

        val name = items[fragment.formatAdapter.selected].title
        // The new title goes to the chosen item and the sheet's title.
        val onRenamed = { newTitle: String ->
            items[fragment.formatAdapter.selected].title = newTitle
            sheetBinding.titleTv.text = newTitle
        }

        // With no context, such as a detached fragment, nothing is shown.
        fragment.context?.let {
            val renameDialogBinding = DialogEditTextBinding.inflate(fragment.layoutInflater)

            val dialog = AlertDialog.Builder(it).apply {
                setTitle(R.string.action_rename)
                setView(renameDialogBinding.root)
                // The null listener here and the click listener set later keep the dialog from
                // closing by itself on confirm.
                setPositiveButton(R.string.action_rename, null)
                setNegativeButton(R.string.action_cancel, null)
            }.create()

            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            dialog.show()

            renameDialogBinding.dialogEditText.apply {
                setText(name)
                // Posting defers the selection until after the text is laid out.
                post { selectAll() }
                setOnFocusChangeListener { _, hasFocus -> if (hasFocus) selectAll() }
            }

            // getButton needs show() to have run first.
            val okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply { isEnabled = false }
            // The positive button state follows the entered text.
            renameDialogBinding.dialogEditText.addTextChangedListener(ButtonStateWatcher(okButton, name))
            okButton.setOnClickListener(
                    DialogActionListener(renameDialogBinding, titles, fragment, onRenamed, dialog)
            )
        }
    }

}
