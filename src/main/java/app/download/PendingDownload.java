/*
 * An immutable value object describing one download: URL, user agent, content disposition, MIME
 * type and content length. Equality, hashing and the string form all use all five fields.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

public final class PendingDownload {

    public final String url;
    public final String userAgent;

    public final String contentDisposition;

    public final String mimeType;

    public final long contentLength;

    /**
     * Only url is checked, and a null url throws at once. The three other strings may be null, and
     * equals and hashCode allow for that.
     */
    public PendingDownload(String url, String userAgent, String contentDisposition, String mimeType,
            long contentLength) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
        this.contentLength = contentLength;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PendingDownload)) {
            return false;
        } else {
            PendingDownload download = (PendingDownload) other;
            // Intrinsics.areEqual treats two nulls as equal, so two downloads that both lack a
            // MIME type can still match.
            if (!Intrinsics.areEqual(this.url, download.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userAgent, download.userAgent)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contentDisposition, download.contentDisposition)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mimeType, download.mimeType)) {
                return false;
            } else {
                return this.contentLength == download.contentLength;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the url hash and folds in each later field times 31, with null counting as
        // 0. Objects that are equal therefore always get the same hash.
        int result = this.url.hashCode();
        result = result * 31 + (this.userAgent == null ? 0 : this.userAgent.hashCode());
        result = result * 31 + (this.contentDisposition == null ? 0 : this.contentDisposition.hashCode());
        result = result * 31 + (this.mimeType == null ? 0 : this.mimeType.hashCode());
        return result * 31 + Long.hashCode(this.contentLength);
    }

    @Override
    public final String toString() {
        return "PendingDownload(url=" + this.url + ", userAgent=" + this.userAgent
                + ", contentDisposition=" + this.contentDisposition + ", mimeType=" + this.mimeType
                + ", contentLength=" + this.contentLength + ')';
    }
}
