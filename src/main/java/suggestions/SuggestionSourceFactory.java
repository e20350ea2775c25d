/*
 * Creates the suggestion source that matches a number stored in the user preferences. createSource
 * reads that number through a Kotlin property delegate. It maps 0 to a source built from the
 * custom URL, 1 to 11 to one source class each, and any other number to the default source. Each
 * call builds a new source, so a changed preference takes effect on the next call.
 */
package suggestions;

import android.app.Application;

import app.value.UserPreferences;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import logging.Logger;

import network.RequestFactory;

import sources.ApiSource;
import sources.CacheSource;
import sources.CustomSource;
import sources.DefaultSource;
import sources.FallbackSource;
import sources.HtmlSource;
import sources.JsonSource;
import sources.LocalSource;
import sources.ProxySource;
import sources.RssSource;
import sources.ScrapingSource;
import sources.SuggestionSource;
import sources.XmlSource;

public final class SuggestionSourceFactory {
    public final UserPreferences preferences;
    public final OkHttpClient okHttpClient;
    public final RequestFactory requestFactory;
    public final Application application;
    public final Logger logger;

    public SuggestionSourceFactory(UserPreferences userPreferences, OkHttpClient okHttpClient, RequestFactory requestFactory, Application application, Logger logger) {
        // Each check throws before anything is stored, naming the rejected parameter.
        Intrinsics.checkNotNullParameter(userPreferences, "userPreferences");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(requestFactory, "requestFactory");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.preferences = userPreferences;
        this.okHttpClient = okHttpClient;
        this.requestFactory = requestFactory;
        this.application = application;
        this.logger = logger;
    }

    public final SuggestionSource createSource() {
        UserPreferences preferences = this.preferences;
        // Entry 7 of the delegated property array is the KProperty handed to the delegate's
        // getValue together with the owning preferences object.
        KProperty property = UserPreferences.delegatedProperties[7];
        SuggestionSource source;
        // The stored choice picks the source; unknown values fall back to the default one
        switch (((Number) preferences.sourceChoice.getValue(preferences, property)).intValue()) {
            // Example: a stored 3 yields an HtmlSource, while 12 or -1 falls through to the
            // default branch; 1 and the default both give a DefaultSource.
            case 0:
                // The custom URL is read at creation time, so this source keeps the URL stored
                // when it was built.
                source = new CustomSource(preferences.getCustomSourceUrl());
                break;
            case 1:
                source = new DefaultSource();
                break;
            case 2:
                source = new ApiSource();
                break;
            case 3:
                source = new HtmlSource();
                break;
            case 4:
                source = new JsonSource();
                break;
            case 5:
                source = new XmlSource();
                break;
            case 6:
                source = new RssSource();
                break;
            case 7:
                source = new ScrapingSource();
                break;
            case 8:
                source = new LocalSource();
                break;
            case 9:
                source = new CacheSource();
                break;
            case 10:
                source = new ProxySource();
                break;
            case 11:
                source = new FallbackSource();
                break;
            default:
                source = new DefaultSource();
                break;
        }
        return source;
    }
}
