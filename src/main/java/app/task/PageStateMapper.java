package app.task;

import formats.DownloadFormat;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns the answer for one page into the download button's state: 4 (ready) when yt-dlp found
 * formats for the page, else 2 (nothing to download). The page's key goes with it.
 */
public final class PageStateMapper implements Function<Object, kotlin.Pair<String, Integer>> {
    public final String url;
    public final int kind;
    public final String key;

    public PageStateMapper(String url, int kind, String key) {
        this.url = url;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public kotlin.Pair<String, Integer> apply(Object result) {
        boolean found = result instanceof DownloadFormat && ((DownloadFormat) result).formats != null
                && !((DownloadFormat) result).formats.isEmpty();
        return new kotlin.Pair<>(key, found ? 4 : 2);
    }
}
