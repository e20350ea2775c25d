/*
 * Returns the view's unique drawing id from View.getUniqueDrawingId, which needs API 29.
 */
package app.ui;

import android.view.View;

public abstract class DrawingIds {
    public static final long uniqueDrawingId(View view) {
        return view.getUniqueDrawingId();
    }
}
