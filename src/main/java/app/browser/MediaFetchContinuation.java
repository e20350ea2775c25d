package app.browser;

import app.loader.DynamicLoader;
import app.value.UserPreferences;
import app.youtube.VideoInfoFetcher;

/**
 * Coroutine body that builds a request for the page URL with the user agent from the user's
 * preferences. It then returns the video info fetched from that request's response, wrapped in
 * cg.m_2.
 */
public final class MediaFetchContinuation extends ig.h_2 implements og.e_2 {
    public final BrowserFragment fragment;

    public MediaFetchContinuation(String str, gg.d_2 continuation,
                                  BrowserFragment browserFragment) {
        super(2, continuation);
        this.url = str;
        this.fragment = browserFragment;
    }

    @Override
    public final gg.d_2 a(Object obj, gg.d_2 continuation) {
        final String str = this.url;
        return new MediaFetchContinuation(
                str, continuation, this.fragment);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((MediaFetchContinuation) a((yg.v) obj, (gg.d_2) obj2)).q(
                cg.y_2.a);
    }

    @Override
    public final Object q(Object obj) {
        hg.a_2 coroutineSingletons = hg.a_2.COROUTINE_SUSPENDED;
        sf.c_2.j1(obj);
        final BrowserFragment browserFragment = this.fragment;
        UserPreferences userPreferences = browserFragment.getUserPreferences();
        final ug.g_2 property = UserPreferences.PROPERTIES[13];
        final String str = (String) userPreferences.userAgentPreference.getValue(userPreferences, property);
        final String str2 = this.url;
        final oh.e0_2 request = DynamicLoader.createRequest(str2, str2, str);
        // A missing request stops the fetch with IllegalArgumentException before anything is sent.
        if (request == null) {
            throw new IllegalArgumentException("Request is null");
        }
        final oh.f0_2 response = request.b();
        return new cg.m_2(
                VideoInfoFetcher.fetchVideoInfo(str2, response));
    }
    public final String url;
}
