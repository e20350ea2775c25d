package dialogs;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

public final class DialogConfig {
    public final Function0 callback;
    public final Drawable icon;
    public final boolean visible;
    public final Integer iconTint;
    public final int messageId;

    public DialogConfig(Drawable icon, Integer iconTint, int messageId, boolean visible, Function0 callback) {
        this.icon = icon;
        this.iconTint = iconTint;
        this.messageId = messageId;
        this.visible = visible;
        this.callback = callback;
    }

    /**
     * Flag bit 1 drops the icon and bit 8 makes it visible; iconTint is always null.
     * Example: flags 9 gives no icon and visible.
     */
    public DialogConfig(Drawable icon, int messageId, Function0 callback, int flags) {
        this((flags & 1) != 0 ? null : icon,
                null,
                messageId,
                (flags & 8) != 0, callback);
    }
}
