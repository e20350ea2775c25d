package dialog;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

/** One choice of a list dialog: icon (with an optional tint), title, whether it is shown, and what it does. */
public final class DialogItem {
    public final Drawable icon;
    public final Integer colorTint;
    public final int title;
    public final boolean isVisible;
    public final Function0 onClick;

    public DialogItem(Drawable icon, Integer colorTint, int title, boolean isVisible, Function0 onClick) {
        this.icon = icon;
        this.colorTint = colorTint;
        this.title = title;
        this.isVisible = isVisible;
        this.onClick = onClick;
    }

    /** Kotlin's default arguments: a set bit 1 (value 2) of mask leaves the tint null; the item is shown. */
    public DialogItem(Drawable icon, int title, Function0 onClick, int mask) {
        this(icon, null, title, true, onClick);
    }
}
