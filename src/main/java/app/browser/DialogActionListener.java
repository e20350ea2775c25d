/*
 * Handles the confirm taps of the browser's rename and download-format dialogs, choosing the work
 * by an integer action. The fields subject, items and argument hold different things per action
 * and are cast on each click. Action 0 uses a rename binding, the set of existing titles and a
 * callback. Action 1 uses the format list and a DownloadFormat, and any other value uses a format,
 * a list and a title. Action 0 checks a new title for duplicates, action 1 reads the user's choice
 * from the fragment's FormatAdapter, and the rest call BrowserFragment.startDownload directly.
 */
package app.browser;

import documents.DocumentFiles;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import databinding.DialogEditTextBinding;
import formats.DownloadFormat;
import formats.FormatInfo;
import formats.FormatItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final BrowserFragment fragment;
    /**
     * Holds the rename binding for action 0 and the DownloadFormat for the default case; its type
     * is restored by a cast inside onClick.
     */
    public final Object subject;
    public final Collection items;
    public final Object argument;
    public final androidx.appcompat.app.AppCompatDialog dialog;

    /**
     * Used for the download cases with a bottom-sheet dialog; the rename dialog uses the second
     * constructor, which fixes action to 0.
     */
    public DialogActionListener(BrowserFragment browserFragment, Object subject, List items, Object argument, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.fragment = browserFragment;
        this.subject = subject;
        this.items = items;
        this.argument = argument;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BrowserFragment browserFragment = this.fragment;
        int action = this.action;
        Object subject = this.subject;
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        Object argument = this.argument;
        Collection collection = this.items;
        switch (action) {
            case 0:
                {
                    DialogEditTextBinding renameDialogBinding = (DialogEditTextBinding) subject;
                    HashSet existedTitleSet = (HashSet) collection;
                    Function1 onNewTitle = (Function1) argument;
                    androidx.appcompat.app.AppCompatDialog renameDialog = (androidx.appcompat.app.AlertDialog) dialog;
                    // The typed text is sanitized first, so the duplicate check compares the
                    // cleaned title: if it matches an entry in the set, a toast appears and the
                    // dialog stays open.
                    String title = DocumentFiles.sanitizeFileName(renameDialogBinding.dialogEditText.getText().toString());
                    if (existedTitleSet.contains(title)) {
                        Toast.makeText(browserFragment.requireContext(), browserFragment.getString(R.string.title_already_exist), Toast.LENGTH_SHORT).show();
                    } else {
                        // The callback gets the sanitized title before the dialog is dismissed.
                        onNewTitle.invoke(title);
                        renameDialog.dismiss();
                    }
                    return;
                }
            case 1:
                {
                    List formatSelected = (List) collection;
                    DownloadFormat downloadFormat = (DownloadFormat) argument;
                    BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
                    FormatAdapter formatAdapter = browserFragment.formatAdapter;
                    Unit started = null;
                    // A null formatAdapter throws UninitializedPropertyAccessException before any
                    // selection is read.
                    if (formatAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("formatAdapter");
                        throw null;
                    }
                    List adapterItems = formatAdapter.items;
                    int selected;
                    FormatItem formatItem;
                    // Nothing counts as selected when the list is empty, or when the index in
                    // formatAdapter.selected is negative or past the end. The toast below then asks for a
                    // choice.
                    if (!adapterItems.isEmpty() && (selected = formatAdapter.selected) >= 0 && selected < adapterItems.size()) {
                        // Example: with 3 items, selected 2 picks the third item, while selected 3
                        // or -1 gives null.
                        formatItem = (FormatItem) adapterItems.get(formatAdapter.selected);
                    } else {
                        formatItem = null;
                    }
                    if (formatItem != null) {
                        ArrayList downloadFormats = new ArrayList<>();
                        FormatInfo formatInfo = formatItem.format;
                        downloadFormats.add(formatInfo);
                        // A video-only choice also takes the first audio-only format.
                        if (Intrinsics.areEqual(formatInfo.audioCodec, "none") && !Intrinsics.areEqual(formatInfo.videoCodec, "none")
                                && !formatSelected.isEmpty()) {
                            // If formatSelected is empty, the video format stays alone in the
                            // list.
                            downloadFormats.add(formatSelected.get(0));
                        }
                        FormatAdapter formatAdapter2 = browserFragment.formatAdapter;
                        if (formatAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("formatAdapter");
                            throw null;
                        }
                        // The selected index is passed on as read from formatAdapter.selected after its
                        // null check.
                        browserFragment.startDownload(downloadFormat, downloadFormats, formatAdapter2.selected, formatItem.title, sheetDialog);
                        // Marks that a download was started, so the toast below is skipped.
                        started = Unit.INSTANCE;
                    }
                    if (started == null) {
                        Toast.makeText(browserFragment.requireContext(), browserFragment.getString(R.string.please_select_one_option), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            default:
                // Starts the download at once with index 0 and no adapter lookup, casting the
                // stored fields to startDownload's parameter types.
                browserFragment.startDownload((DownloadFormat) subject, (List) collection, 0, (String) argument, (BottomSheetDialog) dialog);
                return;
        }
    }

    /**
     * Rename-dialog constructor: it fixes action to 0 and stores the binding, the set of taken
     * titles and the callback that receives the new title.
     */
    public DialogActionListener(DialogEditTextBinding renameDialogBinding, HashSet existedTitleSet, BrowserFragment browserFragment, Function1 onNewTitle, androidx.appcompat.app.AlertDialog dialog) {
        this.action = 0;
        this.subject = renameDialogBinding;
        this.items = existedTitleSet;
        this.fragment = browserFragment;
        this.argument = onNewTitle;
        this.dialog = dialog;
    }
}
