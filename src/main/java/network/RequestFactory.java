package network;

import okhttp3.Request;

/** Builds the HTTP requests of the suggestion sources. */
public final class RequestFactory {
    public Request createSuggestionsRequest(String url) {
        return new Request.Builder().url(url).build();
    }
}
