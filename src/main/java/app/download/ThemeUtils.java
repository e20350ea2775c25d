/*
 * Resolves one color attribute through the context's obtainStyledAttributes and returns 0 when the
 * attribute has no value.
 */
package app.download;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public abstract class ThemeUtils {
    public static final TypedValue tempValue = new TypedValue();

    public static int resolveColorAttr(Context context, int attr) {
        int[] attrs = new int[]{attr};
        TypedArray ta = context.obtainStyledAttributes(tempValue.data, attrs);
        int color = ta.getColor(0, 0);
        // Recycled right after reading so the array can be reused.
        ta.recycle();
        return color;
    }
}
