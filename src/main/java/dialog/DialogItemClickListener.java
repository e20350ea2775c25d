package dialog;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A tap on a list dialog's item runs the item's action and closes the dialog. */
public final class DialogItemClickListener implements Function1<DialogItem, Unit> {
    public final AlertDialog dialog;
    public final int kind;

    public DialogItemClickListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke(DialogItem item) {
        item.onClick.invoke();
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
