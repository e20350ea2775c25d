package app.browser;

import android.graphics.drawable.ColorDrawable;

import databinding.FragmentBrowserBinding;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;

/**
 * Kind 0 makes a ColorDrawable from defaultColor. Kind 1 reads primary_color from resources.
 * Any other kind runs a search and returns kotlin.Unit.INSTANCE.
 */
public final class ThemeColorSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BrowserFragment fragment;
    public final int kind;

    public ThemeColorSupplier(BrowserFragment browserFragment, int kindValue) {
        super(0);
        kind = kindValue;
        fragment = browserFragment;
    }

    @Override
    public final Object invoke() {
        int currentKind = kind;
        BrowserFragment browserFragment = fragment;
        switch (currentKind) {
            case 0:
                return new ColorDrawable(browserFragment.defaultColor.getValue());
            case 1:
                return androidx.core.content.ContextCompat.getColor(browserFragment.requireContext(), R.color.primary_color);
            default:
                BrowserViewModel viewModel = browserFragment.getPresenter();
                FragmentBrowserBinding binding = browserFragment.binding;
                if (binding != null) {
                    // The search text is read when this runs, not when the supplier is created. A
                    // null binding fails through Intrinsics.throwUninitializedPropertyAccessException.
                    viewModel.onSearch(binding.search.getText().toString());
                    return kotlin.Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
