/*
 * Declares the browser screen's Dagger graph. The Builder binds the app component, three views,
 * the start intent, the incognito flag and the fragment as instances, and build() produces the
 * graph. inject() then copies seven provided objects into the fragment's fields.
 */
package app.browser;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import javax.inject.Named;

import app.stream.AppComponent;
import module.BrowserModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * The browser screen's graph, one per fragment. Dagger writes the parts; inject hands them to the
 * fragment's @Inject fields itself, because Dagger can't read the metadata of Kotlin classes
 * compiled by this Kotlin version.
 */
@Component(modules = BrowserModule.class)
public abstract class BrowserComponent {
    /**
     * Must run after build() on this fragment's own graph; each call reassigns all seven fields.
     */
    public void inject(BrowserFragment fragment) {
        fragment.imageLoader = imageLoader();
        fragment.menuItemAdapter = menuItemAdapter();
        fragment.inputMethodManager = inputMethodManager();
        fragment.presenter = presenter();
        fragment.tabPager = tabPager();
        fragment.lightningDialogBuilder = lightningDialogBuilder();
        fragment.uiConfiguration = uiConfiguration();
    }

    abstract image.ImageLoader imageLoader();

    abstract base.MenuItemAdapter menuItemAdapter();

    abstract android.view.inputmethod.InputMethodManager inputMethodManager();

    abstract BrowserViewModel presenter();

    abstract tab.TabPager tabPager();

    abstract dialogs.LightningDialogBuilder lightningDialogBuilder();

    abstract UiConfiguration uiConfiguration();

    /**
     * Dagger's generated builder throws IllegalStateException from build() when any of these bound
     * instances was never set.
     */
    @Component.Builder
    public interface Builder {
        @BindsInstance
        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder browserFrame(@Named("browserFrame") FrameLayout browserFrame);

        @BindsInstance
        Builder uiLayout(@Named("uiLayout") ViewGroup uiLayout);

        @BindsInstance
        Builder toolbarRoot(@Named("toolbarRoot") ViewGroup toolbarRoot);

        @BindsInstance
        Builder initialIntent(Intent initialIntent);

        @BindsInstance
        Builder incognitoMode(@Named("incognito") boolean incognitoMode);

        @BindsInstance
        Builder fragment(BrowserFragment fragment);

        BrowserComponent build();
    }
}
