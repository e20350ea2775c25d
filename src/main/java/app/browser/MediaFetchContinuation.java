/*
 * The coroutine runs once: invoke builds a fresh instance through create with the same url and
 * fragment, then calls invokeSuspend with Unit. invokeSuspend has no suspension points, so the
 * whole request and fetch happen in one call on whatever thread the coroutine is dispatched to.
 */
package app.browser;

import app.loader.HttpRequests;
import app.value.UserPreferences;
import app.youtube.VideoInfoFetcher;

/**
 * Coroutine body that builds a request for the page URL with the user agent from the user's
 * preferences. It then returns the video info fetched from that request's response, a kotlin.Result
 * (boxed by fetchVideoInfo).
 */
public final class MediaFetchContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BrowserFragment fragment;

    public MediaFetchContinuation(String url, kotlin.coroutines.Continuation continuation,
                                  BrowserFragment browserFragment) {
        super(2, continuation);
        this.url = url;
        this.fragment = browserFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MediaFetchContinuation(
                this.url, continuation, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaFetchContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(
                kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the value passed in is a failed Result. invoke always passes
        // Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        final BrowserFragment browserFragment = this.fragment;
        UserPreferences userPreferences = browserFragment.userPreferences;
        // The KProperty is only passed to the delegate's getValue as property metadata.
        final kotlin.reflect.KProperty property = UserPreferences.delegatedProperties[13];
        final String userAgent = (String) userPreferences.userAgentPreference.getValue(userPreferences, property);
        final String url = this.url;
        // The same url is passed as both of createRequest's first two arguments.
        final okhttp3.Request.Builder request = HttpRequests.createRequest(url, url, userAgent);
        // A null builder ends the coroutine with IllegalArgumentException before any fetch.
        if (request == null) {
            throw new IllegalArgumentException("Request is null");
        }
        final okhttp3.Request builtRequest = request.build();
        return VideoInfoFetcher.fetchVideoInfo(url, builtRequest);
    }
    /**
     * Set in the constructor and passed on to each new instance that create builds.
     */
    public final String url;
}
