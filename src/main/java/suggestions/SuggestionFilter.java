/*
 * Connects an Android Filter to the suggestion pipeline: each non-blank query is trimmed and
 * passed to a QueryDispatcher. The filter reports only whether something was dispatched, not the
 * suggestions themselves. Publishing ignores the results and asks the adapter to redraw, and a
 * chosen WebPage is shown by its title.
 */
package suggestions;

import android.widget.Filter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import pages.WebPage;

import queries.QueryDispatcher;

public final class SuggestionFilter extends Filter {
    public final SuggestionsAdapter adapter;
    public final QueryDispatcher queryDispatcher;

    public SuggestionFilter(SuggestionsAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "suggestionsAdapter");
        this.adapter = adapter;
        this.queryDispatcher = new QueryDispatcher();
    }

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object resultValue) {
        Intrinsics.checkNotNullParameter(resultValue, "resultValue");
        // resultValue must be a WebPage; any other type fails the cast.
        return ((WebPage) resultValue).getTitle();
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence query) {
        // hasQuery becomes true only for a non-null, non-blank query, and only then is
        // anything dispatched.
        boolean hasQuery = false;
        if (query != null && !StringsKt.isBlank(query)) {
            hasQuery = true;
        }
        if (!hasQuery) {
            return new Filter.FilterResults();
        }
        this.queryDispatcher.dispatch(StringsKt.trim(query));
        Filter.FilterResults results = new Filter.FilterResults();
        // Count 1 with no values marks a dispatched query, while blank queries return results with
        // the default count of 0.
        results.count = 1;
        return results;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence query, Filter.FilterResults results) {
        this.adapter.notifyDataSetChanged();
    }
}
