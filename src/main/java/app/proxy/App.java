package app.proxy;

import android.content.Context;

/** The application's context, for code that runs outside any screen; BrowserApp sets it at start. */
public final class App {
    public static Context context;

    private App() {
    }
}
