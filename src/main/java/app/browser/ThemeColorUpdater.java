/*
 * Applies a theme color and a search tint given as two Numbers. With useLocalColor, the color goes
 * into the fragment's background drawable, which becomes the window background. Otherwise it tints
 * the tab decoration. Both paths then color the UI layout and tint the search container's
 * background.
 */
package app.browser;

import android.graphics.drawable.Drawable;
import android.view.View;

import databinding.FragmentBrowserBinding;
import app.tabs.TabDecoration;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeColorUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final boolean useLocalColor;
    public final BrowserFragment fragment;
    public final TabDecoration tabView;

    public ThemeColorUpdater(boolean useLocal, BrowserFragment browserFragment, TabDecoration tabDecoration) {
        super(2);
        useLocalColor = useLocal;
        fragment = browserFragment;
        tabView = tabDecoration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int color = ((Number) obj).intValue();
        int searchTint = ((Number) obj2).intValue();
        BrowserFragment browserFragment = fragment;
        if (useLocalColor) {
            browserFragment.backgroundDrawable.getValue().setColor(color);
            // The drawable is set as the window background after its color is changed, so the
            // window uses the new color.
            browserFragment.requireActivity().getWindow().setBackgroundDrawable(browserFragment.backgroundDrawable.getValue());
        } else {
            TabDecoration decoration = tabView;
            // A null decoration skips the tint. A null view skips only the invalidate, which
            // redraws it with the tinted background.
            if (decoration != null) {
                androidx.core.graphics.drawable.DrawableCompat.setTint(decoration.background, color);
                View view = decoration.view;
                if (view != null) {
                    view.invalidate();
                }
            }
        }
        FragmentBrowserBinding browserBinding = browserFragment.binding;
        // binding is read again at each use, and each null check raises the same failure through
        // Intrinsics.throwUninitializedPropertyAccessException.
        if (browserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        browserBinding.uiLayout.setBackgroundColor(color);
        FragmentBrowserBinding browserBinding2 = browserFragment.binding;
        if (browserBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Drawable background = browserBinding2.searchContainer.getBackground();
        // A search container with no background drawable gets no tint, but the layout color is
        // still applied.
        if (background != null) {
            androidx.core.graphics.drawable.DrawableCompat.setTint(background, searchTint);
        }
        return kotlin.Unit.INSTANCE;
    }
}
