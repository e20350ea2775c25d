/*
 * Handles a tap on a cell of the format sheet. The tapped position becomes the selection of the
 * fragment's format adapter, the list is redrawn, and the sheet's title field shows the chosen
 * format's title. downloaded and dialog are stored but invoke never reads them.
 */
package app.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import app.browser.BrowserFragment;
import app.detect.DownloadedFormat;
import formats.FormatItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import videodownloader.downloadvideo.azdownloader.databinding.DialogVideoDowloadOptionsBinding;

/** A tap on a cell of the format sheet chooses that format, and the sheet shows its file title. */
public final class FormatSelectionListener implements Function1<Object, Unit> {
    public final List<FormatItem> formats;
    public final List<DownloadedFormat> downloaded;
    public final BrowserFragment fragment;
    public final DialogVideoDowloadOptionsBinding binding;
    public final BottomSheetDialog dialog;

    public FormatSelectionListener(List<FormatItem> formats, List<DownloadedFormat> downloaded, BrowserFragment fragment,
            DialogVideoDowloadOptionsBinding binding, BottomSheetDialog dialog) {
        this.formats = formats;
        this.downloaded = downloaded;
        this.fragment = fragment;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Object position) {
        // Function1 hands the position over boxed as an Object, so it is unboxed through Number.
        int index = ((Number) position).intValue();
        // Only positions inside the format list are taken. With three formats, positions 0 to 2
        // change the selection and 3 returns without touching anything.
        if (index < 0 || index >= formats.size()) {
            return Unit.INSTANCE;
        }
        fragment.formatAdapter.selected = index;
        // The whole list is redrawn, so both the old and the new selected cell update.
        fragment.formatAdapter.notifyDataSetChanged();
        binding.titleTv.setText(formats.get(index).title);
        return Unit.INSTANCE;
    }
}
