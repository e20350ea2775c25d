package app.stream;

import android.app.Application;
import android.content.Context;

import app.value.UserPreferences;

import javax.inject.Provider;

/** The app-wide objects, made once by BrowserApp. */
public final class AppComponent {
    public final Provider<UserPreferences> userPreferencesProvider;

    public AppComponent(Application application) {
        UserPreferences userPreferences = new UserPreferences(application.getSharedPreferences("settings", Context.MODE_PRIVATE));
        this.userPreferencesProvider = () -> userPreferences;
    }

    /** The browser screen's graph, built on this component. */
    public app.browser.BrowserComponent.Builder browserComponentBuilder() {
        return app.browser.DaggerBrowserComponent.builder().appComponent(this);
    }
}
