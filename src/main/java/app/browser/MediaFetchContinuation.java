package app.browser;

import app.loader.DynamicLoader;
import app.value.UserPreferences;
import app.youtube.VideoInfoFetcher;

/**
 * Coroutine body that builds a request for the page URL with the user agent from the user's
 * preferences. It then returns the video info fetched from that request's response, a kotlin.Result
 * (boxed by fetchVideoInfo).
 */
public final class MediaFetchContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BrowserFragment fragment;

    public MediaFetchContinuation(String str, kotlin.coroutines.Continuation continuation,
                                  BrowserFragment browserFragment) {
        super(2, continuation);
        this.url = str;
        this.fragment = browserFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        final String str = this.url;
        return new MediaFetchContinuation(
                str, continuation, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaFetchContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(
                kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        final BrowserFragment browserFragment = this.fragment;
        UserPreferences userPreferences = browserFragment.userPreferences;
        final kotlin.reflect.KProperty property = UserPreferences.delegatedProperties[13];
        final String str = (String) userPreferences.userAgentPreference.getValue(userPreferences, property);
        final String str2 = this.url;
        final okhttp3.Request.Builder request = DynamicLoader.createRequest(str2, str2, str);
        // A missing request stops the fetch with IllegalArgumentException before anything is sent.
        if (request == null) {
            throw new IllegalArgumentException("Request is null");
        }
        final okhttp3.Request response = request.build();
        return VideoInfoFetcher.fetchVideoInfo(str2, response);
    }
    public final String url;
}
