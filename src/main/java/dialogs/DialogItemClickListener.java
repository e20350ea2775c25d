/*
 * Kotlin one-argument function for a choice from a dialog's list of DialogConfig items. Invoking
 * it with an item runs that item's callback and then dismisses the dialog. Every type value takes
 * the same path.
 */
package dialogs;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class DialogItemClickListener extends Lambda implements Function1 {
    public final int type;
    public final Dialog dialog;

    public DialogItemClickListener(AlertDialog dialog, int type) {
        // super(1) sets the lambda's arity to one argument.
        super(1);
        this.type = type;
        this.dialog = dialog;
    }

    public final void onItemChosen(DialogConfig dialogConfig) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(dialogConfig, "item");
                // The callback runs before dismiss, while the dialog is still showing.
                dialogConfig.callback.invoke();
                this.dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialogConfig, "item");
                dialogConfig.callback.invoke();
                this.dialog.dismiss();
                return;
        }
    }

    @Override
    public final Object invoke(Object item) {
        onItemChosen((DialogConfig) item);
        // Returns Unit to meet the Function1 contract.
        return Unit.INSTANCE;
    }
}
