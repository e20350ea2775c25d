/*
 * Adapts a DialogConfig to a dialog button listener, so a click runs the config's callback. type 0
 * names it the positive button and other values name it the negative one, but only in the
 * null-check message; the clicked button index is ignored.
 */
package dialogs;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final DialogConfig button;
    public final int type;

    public ButtonClickListener(DialogConfig dialogConfig, int type) {
        this.type = type;
        this.button = dialogConfig;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(button, "$positiveButton");
                button.callback.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(button, "$negativeButton");
                button.callback.invoke();
                return;
        }
    }
}
