/*
 * Immutable value that holds a download's URL, title and content size as strings, with
 * field-by-field equality, hashing and a readable toString.
 */
package app.downloads;


import kotlin.jvm.internal.Intrinsics;

public final class DownloadEntry {
    public final String contentSize;
    public final String title;
    public final String url;

    public DownloadEntry(String url, String title, String contentSize) {
        this.url = url;
        this.title = title;
        this.contentSize = contentSize;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so entries match when all three fields match.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadEntry)) {
            return false;
        }
        DownloadEntry that = (DownloadEntry) other;
        if (!Intrinsics.areEqual(url, that.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(contentSize, that.contentSize)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds hashString with the URL hash times 31 together with the title and multiplier 31,
        // then adds the content size hash.
        return contentSize.hashCode() + util.StringUtils.hashString(title, url.hashCode() * 31, 31);
    }

    /**
     * Produces text such as DownloadEntry(url=u, title=t, contentSize=2 MB).
     */
    public final String toString() {
        return new StringBuilder("DownloadEntry(url=").append(url).append(", title=").append(title)
                .append(", contentSize=").append(contentSize).append(')').toString();
    }
}
