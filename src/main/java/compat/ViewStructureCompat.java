/*
 * Static one-line forwarders to ViewStructure, used to fill in what a view reports for autofill or
 * content capture: class name, content description, text, text style, dimensions and the extras
 * bundle.
 */
package compat;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureCompat {
    public static Bundle getExtras(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }

    public static void setClassName(ViewStructure viewStructure, String className) {
        viewStructure.setClassName(className);
    }

    public static void setContentDescription(ViewStructure viewStructure, CharSequence charSequence) {
        viewStructure.setContentDescription(charSequence);
    }

    /**
     * left and top are relative to the parent, scrollX and scrollY are the scroll offset, and
     * width and height are the size, all in pixels and in setDimens order.
     */
    public static void setDimens(ViewStructure viewStructure, int left, int top, int scrollX, int scrollY, int width, int height) {
        viewStructure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    public static void setText(ViewStructure viewStructure, CharSequence charSequence) {
        viewStructure.setText(charSequence);
    }

    public static void setTextStyle(ViewStructure viewStructure, float size, int foregroundColor, int backgroundColor, int style) {
        viewStructure.setTextStyle(size, foregroundColor, backgroundColor, style);
    }
}
