package app.download;

import java.io.File;

import app.proxy.App;

/** Where the WebView's cookie database is copied to be read while the WebView keeps the original. */
public final class TempCookieDatabase {
    public final Object file = new File(App.context.getCacheDir(), "cookies_copy.db");
}
