/*
 * Feeds the address bar's dropdown from a stream of typed queries. The constructor subscribes to
 * the SuggestionFilter's query dispatcher. For each query it reads matching history on one io
 * scheduler and fetches web suggestions on another, puts history first and web results after, and
 * passes the list on the main thread to a SuggestionListConsumer built with this adapter. With
 * incognito set, each query yields an empty list and neither history nor the network is touched.
 * getView binds each WebPage to a recycled row and sends the row's complete-search tap to
 * onSuggestionInsert.
 */
package suggestions;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.SearchWebPage;
import app.download.HttpClientHolder;
import app.stream.AppComponentProvider;
import logging.DefaultLogger;
import network.RequestFactory;
import pages.WebPage;
import repository.HistoryRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

import videodownloader.downloadvideo.azdownloader.R;

/**
 * The address bar's dropdown: for each typed query, the visited pages that match it, then the
 * chosen engine's suggestions. In incognito nothing is offered.
 */
public final class SuggestionsAdapter extends BaseAdapter implements Filterable {
    public final Context context;
    public final boolean incognito;
    public final HistoryRepository historyRepository;
    /**
     * Both schedulers are Schedulers.io(), so the history read and the web request can run on
     * separate threads at the same time, and zip waits for both.
     */
    public final Scheduler databaseScheduler = Schedulers.io();
    public final Scheduler networkScheduler = Schedulers.io();
    public final SuggestionSourceFactory sourceFactory;
    public final SuggestionFilter filter;
    /**
     * Rows read by getCount, getItem and getView; getView casts every element to WebPage, so
     * anything placed here must be one.
     */
    public List suggestions = new ArrayList<>();
    public List pendingSuggestions;
    /**
     * Called with the row's WebPage when its complete-search button is tapped; while this is null
     * the button does nothing.
     */
    public Function1 onSuggestionInsert;

    public SuggestionsAdapter(Context context, boolean incognito) {
        this.context = context;
        this.incognito = incognito;
        this.historyRepository = HistoryRepository.getInstance(context);
        this.sourceFactory = new SuggestionSourceFactory(AppComponentProvider.fromContext(context).userPreferencesProvider.get(),
                HttpClientHolder.client, new RequestFactory(), (Application) context.getApplicationContext(), new DefaultLogger());
        this.filter = new SuggestionFilter(this);
        // switchMapSingle drops a query's result still in flight when a newer query arrives, so a
        // slow answer for an older prefix never replaces the list for the latest text; if either
        // side of the zip throws, the error goes to Analytics.logError and, under RxJava's rules,
        // this subscription then ends.
        filter.queryDispatcher.queries
                .switchMapSingle(query -> incognito ? Single.just(Collections.emptyList())
                        : Single.zip(Single.fromCallable(() -> (List) historyRepository.findHistoryItemsContaining(query)).subscribeOn(databaseScheduler),
                                Single.fromCallable(() -> webSuggestions(query)).subscribeOn(networkScheduler), SuggestionsAdapter::concat))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuggestionListConsumer(this, 0), app.logging.Analytics::logError);
    }

    /** The chosen engine's suggestions for the query, as pages that search for them. */
    private List webSuggestions(String query) {
        List<WebPage> pages = new ArrayList<>();
        // Runs on the network scheduler through the zip above; each string the source returns
        // becomes one SearchWebPage, in the source's order.
        for (String suggestion : sourceFactory.createSource().resultsForSearch(query, sourceFactory.okHttpClient,
                sourceFactory.requestFactory, sourceFactory.logger)) {
            pages.add(new SearchWebPage(suggestion));
        }
        return pages;
    }

    /**
     * Copies history first and then appends the web results, so history always leads: 2 history
     * pages and 3 suggestions give 5 rows, with history at positions 0 and 1; neither input list
     * is changed.
     */
    private static List concat(List history, List web) {
        List all = new ArrayList<>(history);
        all.addAll(web);
        return all;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        SuggestionViewHolder holder;
        // A row is inflated only when none is recycled; a recycled row already carries its
        // SuggestionViewHolder as its tag, which spares the view lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.suggestion_row, parent, false);
            holder = new SuggestionViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SuggestionViewHolder) view.getTag();
        }
        WebPage page = (WebPage) suggestions.get(position);
        holder.title.setText(page.getTitle());
        holder.url.setText(page.getUrl());
        holder.icon.setImageResource(R.drawable.ic_action_home);
        // The listener is replaced on every bind, so a recycled row reports the page now at its
        // position, not the one it showed before.
        holder.completeSearch.setOnClickListener(v -> {
            if (onSuggestionInsert != null) {
                onSuggestionInsert.invoke(page);
            }
        });
        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
