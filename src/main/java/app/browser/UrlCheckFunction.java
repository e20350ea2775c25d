/*
 * Maps a non-null URL string to a Boolean from UrlUtils.isSpecialUrl; having no state, it is
 * shared through INSTANCE.
 */
package app.browser;

import app.download.UrlUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UrlCheckFunction implements io.reactivex.rxjava3.functions.Function {
    public static final UrlCheckFunction INSTANCE = new UrlCheckFunction();

    @Override
    public final Object apply(Object obj) {
        String url = (String) obj;
        Intrinsics.checkNotNullParameter(url, "url");
        return Boolean.valueOf(UrlUtils.isSpecialUrl(url));
    }
}
