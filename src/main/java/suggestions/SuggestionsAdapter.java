package suggestions;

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

import pages.WebPage;
import repository.HistoryRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

import videodownloader.downloadvideo.azdownloader.R;

/**
 * The address bar's dropdown: for each typed query, the visited pages that match it. In incognito
 * no history is offered.
 */
public final class SuggestionsAdapter extends BaseAdapter implements Filterable {
    public final Context context;
    public final boolean incognito;
    public final HistoryRepository historyRepository;
    public final Scheduler databaseScheduler = Schedulers.io();
    public final SuggestionFilter filter;
    public List suggestions = new ArrayList<>();
    public List pendingSuggestions;
    public Function1 onSuggestionInsert;

    public SuggestionsAdapter(Context context, boolean incognito) {
        this.context = context;
        this.incognito = incognito;
        this.historyRepository = HistoryRepository.getInstance(context);
        this.filter = new SuggestionFilter(this);
        filter.queryDispatcher.queries
                .switchMapSingle(query -> Single.fromCallable(() -> incognito ? Collections.emptyList()
                        : (List) historyRepository.findHistoryItemsContaining(query)).subscribeOn(databaseScheduler))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuggestionListConsumer(this, 0), app.logging.Analytics::logError);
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
