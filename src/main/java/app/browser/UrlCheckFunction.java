package app.browser;

import app.download2.UrlUtils;

import od.c1_2;

/**
 * Maps a URL to UrlUtils.isSpecialUrl. It holds no state, so the single INSTANCE is shared.
 */
public final class UrlCheckFunction implements ef.d_2 {
    public static final UrlCheckFunction INSTANCE = new UrlCheckFunction();

    @Override
    public final Object apply(Object obj) {
        String url = (String) obj;
        c1_2.u(url, "p0");
        return Boolean.valueOf(UrlUtils.isSpecialUrl(url));
    }
}
