package sources;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.Logger;
import network.RequestFactory;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A search engine's suggestion endpoint: the typed query is appended, URL-encoded, to its URL, and
 * the answer is OpenSearch suggestion JSON, ["query", ["suggestion", ...]]. A source without a URL
 * suggests nothing.
 */
public abstract class SuggestionSource {
    private static final String TAG = "SuggestionSource";

    public final String suggestionUrl;

    protected SuggestionSource(String suggestionUrl) {
        this.suggestionUrl = suggestionUrl;
    }

    /** The engine's suggestions for the query; none when the request or its answer fails. */
    public List<String> resultsForSearch(String query, OkHttpClient client, RequestFactory requestFactory, Logger logger) {
        if (suggestionUrl == null || suggestionUrl.isEmpty()) {
            return Collections.emptyList();
        }
        String url = suggestionUrl + URLEncoder.encode(query, StandardCharsets.UTF_8);
        try (Response response = client.newCall(requestFactory.createSuggestionsRequest(url)).execute()) {
            JSONArray suggestions = new JSONArray(response.body().string()).getJSONArray(1);
            List<String> results = new ArrayList<>();
            for (int i = 0; i < suggestions.length(); i++) {
                results.add(suggestions.getString(i));
            }
            return results;
        } catch (IOException | JSONException | IllegalArgumentException e) {
            logger.log(TAG, "No suggestions from " + url + ": " + e);
            return Collections.emptyList();
        }
    }
}
