/*
 * Persists the URLs of the open tabs, one per line in UTF-8, to a file named saved_tabs in the
 * app's files directory, and reads those lines back. In incognito mode saving writes nothing and
 * restoring returns an empty list. Read and write failures are logged, and restoring then returns
 * an empty list.
 */
package app.browser;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.web.WebViewHolder;

/** Saves the open tabs' URLs to a file and reads them back; incognito tabs are never saved. */
public final class TabsPersister {
    public final File file;
    public final boolean incognito;

    public TabsPersister(Context context, boolean incognito) {
        this.file = new File(context.getFilesDir(), "saved_tabs");
        this.incognito = incognito;
    }

    public void saveTabs(List<WebViewHolder> tabs) {
        if (incognito) {
            return;
        }
        List<String> urls = new ArrayList<>();
        for (WebViewHolder tab : tabs) {
            String url = tab.getUrl();
            // Tabs with an empty URL are skipped, so the file can hold fewer lines than there were
            // tabs.
            if (!url.isEmpty()) {
                urls.add(url);
            }
        }
        try {
            // Files.write truncates and replaces the old content, so only the last save remains;
            // an empty list leaves an empty file.
            Files.write(file.toPath(), urls, StandardCharsets.UTF_8);
        } catch (IOException e) {
            app.logging.Analytics.logError(e);
        }
    }

    public List<String> restoreTabs() {
        if (incognito || !file.exists()) {
            return Collections.emptyList();
        }
        try {
            return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            app.logging.Analytics.logError(e);
            return Collections.emptyList();
        }
    }
}
