package compat;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureCompat {
    public static Bundle getExtras(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }

    public static void setClassName(ViewStructure viewStructure, String str) {
        viewStructure.setClassName(str);
    }

    public static void setContentDescription(ViewStructure viewStructure, CharSequence charSequence) {
        viewStructure.setContentDescription(charSequence);
    }

    /**
     * Values pass straight through in the platform's order: left, top, scrollX, scrollY, width,
     * height.
     */
    public static void setDimens(ViewStructure viewStructure, int i, int i2, int i3, int i4, int i5, int i6) {
        viewStructure.setDimens(i, i2, i3, i4, i5, i6);
    }

    public static void setText(ViewStructure viewStructure, CharSequence charSequence) {
        viewStructure.setText(charSequence);
    }

    /**
     * Order is text size, foreground color, background color, then style flags.
     */
    public static void setTextStyle(ViewStructure viewStructure, float f, int i, int i2, int i3) {
        viewStructure.setTextStyle(f, i, i2, i3);
    }
}
