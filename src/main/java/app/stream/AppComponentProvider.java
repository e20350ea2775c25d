package app.stream;

import android.content.Context;

import videodownloader.downloadvideo.azdownloader.BrowserApp;

/** The one way to the app's component: through the Application of any context. */
public final class AppComponentProvider {
    private AppComponentProvider() {
    }

    public static AppComponent fromContext(Context context) {
        return ((BrowserApp) context.getApplicationContext()).appComponent;
    }
}
