package dialogs;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

public final class DialogConfig {
    public final Function0 callback;
    public final Drawable icon;
    public final boolean cancelable;
    public final Integer titleId;
    public final int messageId;

    public DialogConfig(Drawable drawable, Integer drawableRes, int messageId, boolean z, Function0 dialogController) {
        this.icon = drawable;
        this.titleId = drawableRes;
        this.messageId = messageId;
        this.cancelable = z;
        this.callback = dialogController;
    }

    /**
     * Flag bit 1 drops the drawable and bit 8 makes it cancelable; titleId is always null.
     * Example: flags 9 gives no icon and cancelable.
     */
    public DialogConfig(Drawable drawable, int messageId, Function0 dialogController, int flags) {
        this((flags & 1) != 0 ? null : drawable,
                null,
                messageId,
                (flags & 8) != 0, dialogController);
    }
}
