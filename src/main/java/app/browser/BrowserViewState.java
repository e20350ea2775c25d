/*
 * Holds one immutable snapshot of what the browser screen draws, from address text and security
 * state to tab count and the bookmark drawer's list. Changes are made by building a new snapshot
 * through copy() instead of mutating fields.
 */
package app.browser;

import java.util.Collections;
import java.util.List;

import ssl.SslState;

/**
 * The browser screen's view state. copy() is Kotlin's copy$default: bit n of mask set keeps field
 * n + 1 of the given state, a clear bit takes the new value.
 */
public final class BrowserViewState {
    public final String displayUrl;
    public final SslState sslState;
    public final boolean isRefresh;
    public final int progress;
    public final boolean enableFullMenu;
    public final Integer themeColor;
    public final boolean isForwardEnabled;
    public final boolean isBackEnabled;
    public final boolean bookmarkEnabled;
    public final int tabCount;
    public final List bookmarks;
    public final boolean isBookmarked;
    public final boolean isBookmarkEnabled;
    public final boolean isRootFolder;
    public final String findInPage;

    /**
     * Parameter order is the bit order copy() relies on: displayUrl is bit 0 (mask 1) through
     * findInPage at bit 14 (mask 16384), so reordering parameters changes what every mask means.
     */
    public BrowserViewState(String displayUrl, SslState sslState, boolean isRefresh, int progress, boolean enableFullMenu,
            Integer themeColor, boolean isForwardEnabled, boolean isBackEnabled, boolean bookmarkEnabled, int tabCount,
            List bookmarks, boolean isBookmarked, boolean isBookmarkEnabled, boolean isRootFolder, String findInPage) {
        this.displayUrl = displayUrl;
        this.sslState = sslState;
        this.isRefresh = isRefresh;
        this.progress = progress;
        this.enableFullMenu = enableFullMenu;
        this.themeColor = themeColor;
        this.isForwardEnabled = isForwardEnabled;
        this.isBackEnabled = isBackEnabled;
        this.bookmarkEnabled = bookmarkEnabled;
        this.tabCount = tabCount;
        this.bookmarks = bookmarks;
        this.isBookmarked = isBookmarked;
        this.isBookmarkEnabled = isBookmarkEnabled;
        this.isRootFolder = isRootFolder;
        this.findInPage = findInPage;
    }

    /** The state before any page: empty address bar, no bookmarks, root folder. */
    public static BrowserViewState initial() {
        // Starts with isRefresh true and progress 100, as if a load had finished, and an empty
        // immutable bookmark list rather than null.
        return new BrowserViewState("", SslState.NONE, true, 100, false, null, false, false, false, 0,
                Collections.emptyList(), false, false, true, "");
    }

    /**
     * Arguments at set bits are ignored, so callers pass placeholders there. For example, mask
     * 32755 (32767 minus 12) clears bits 2 and 3, taking isRefresh and progress from the arguments
     * and the other thirteen fields from s; mask 32767 returns a field-for-field copy of s.
     */
    public static BrowserViewState copy(BrowserViewState s, String displayUrl, SslState sslState, boolean isRefresh,
            int progress, boolean enableFullMenu, Integer themeColor, boolean isForwardEnabled, boolean isBackEnabled,
            boolean bookmarkEnabled, int tabCount, List bookmarks, boolean isBookmarked, boolean isBookmarkEnabled,
            boolean isRootFolder, String findInPage, int mask) {
        // s is read only for set bits, so with mask 0 it is never dereferenced.
        return new BrowserViewState(
                (mask & 1) != 0 ? s.displayUrl : displayUrl,
                (mask & 2) != 0 ? s.sslState : sslState,
                (mask & 4) != 0 ? s.isRefresh : isRefresh,
                (mask & 8) != 0 ? s.progress : progress,
                (mask & 16) != 0 ? s.enableFullMenu : enableFullMenu,
                (mask & 32) != 0 ? s.themeColor : themeColor,
                (mask & 64) != 0 ? s.isForwardEnabled : isForwardEnabled,
                (mask & 128) != 0 ? s.isBackEnabled : isBackEnabled,
                (mask & 256) != 0 ? s.bookmarkEnabled : bookmarkEnabled,
                (mask & 512) != 0 ? s.tabCount : tabCount,
                (mask & 1024) != 0 ? s.bookmarks : bookmarks,
                (mask & 2048) != 0 ? s.isBookmarked : isBookmarked,
                (mask & 4096) != 0 ? s.isBookmarkEnabled : isBookmarkEnabled,
                (mask & 8192) != 0 ? s.isRootFolder : isRootFolder,
                (mask & 16384) != 0 ? s.findInPage : findInPage);
    }
}
