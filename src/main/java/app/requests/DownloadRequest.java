package app.requests;

/** A request keyed by a string, as StringKeyHasher's kind 0 hashes it. */
public final class DownloadRequest {
    public final String key;

    public DownloadRequest(String key) {
        this.key = key;
    }
}
