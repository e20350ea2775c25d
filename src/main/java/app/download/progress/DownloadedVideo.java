/*
 * Immutable value object for one downloaded video row: id, url, title, an optional file path and
 * duration, byte size, timestamp and a privacy flag. It offers field-by-field equality, hashing
 * and a readable string form.
 */
package app.download.progress;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class DownloadedVideo {

    public final String url;
    public final String title;
    public final String path;
    /**
     * Boxed so that a missing duration is null rather than a number, which keeps a NULL column
     * distinct from 0.0.
     */
    public final Double duration;
    public final long size;
    public final long timestamp;
    public final boolean isPrivate;
    
    public final int id;

    public DownloadedVideo(int id, String url, String title, String path,
                            Double duration, long size, long timestamp, boolean isPrivate) {

        // The url and title must not be null: Intrinsics throws here before any field is set,
        // while path and duration may be null.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        
        this.id = id;
        this.url = url;
        this.title = title;
        this.path = path;
        this.duration = duration;
        this.size = size;
        this.timestamp = timestamp;
        this.isPrivate = isPrivate;
    }
    
    /**
     * Every field takes part in the comparison. Primitives are compared with !=, and references
     * with Intrinsics.areEqual, which counts two nulls as equal, so two videos with null paths can
     * still be equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadedVideo)) return false;
        DownloadedVideo that = (DownloadedVideo) o;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.path, that.path)) return false;
        if (!Intrinsics.areEqual(this.duration, that.duration)) return false;
        if (this.size != that.size) return false;
        if (this.timestamp != that.timestamp) return false;
        return this.isPrivate == that.isPrivate;
    }
    
    @Override
    public final int hashCode() {
        // The fields are folded in the same order that equals compares them, each step using a
        // multiplier of 31. The path and duration add 0 when they are null.
        int result = Integer.hashCode(id) * 31;
        result = StringUtils.hashString(url, result, 31);
        result = StringUtils.hashString(title, result, 31);
        result = (result + (path == null ? 0 : path.hashCode())) * 31;
        result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
        result = StringUtils.hashLong(size, result, 31);
        result = StringUtils.hashLong(timestamp, result, 31);
        // The flag is added last with no further multiply, so two videos that differ only in
        // isPrivate hash exactly 1 apart.
        return result + (isPrivate ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        return "DownloadedVideo(id=" + id + ", url=" + url + ", title=" + title + ", path=" + path + ", duration=" + duration + ", size=" + size + ", timestamp=" + timestamp + ", isPrivate=" + isPrivate + ")";
    }
}
