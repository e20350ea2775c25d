/*
 * Stateless singleton whose apply passes the view straight to a1_2.k.
 */
package app.ui;

import android.view.View;

public final class ViewInsetsHelper {
    public static final ViewInsetsHelper INSTANCE = new ViewInsetsHelper();

    public final void apply(View view) {
        androidx.appcompat.widget.a1_2.k(view);
    }
}
