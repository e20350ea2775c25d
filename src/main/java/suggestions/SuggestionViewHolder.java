/*
 * Looks up the four child views of one suggestion row by id once, at construction, and keeps them
 * for later binding.
 */
package suggestions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;

public final class SuggestionViewHolder {
    public final View completeSearch;
    public final ImageView icon;
    public final TextView title;
    public final TextView url;

    public SuggestionViewHolder(View view) {
        View iconView = view.findViewById(R.id.suggestionIcon);
        // Throws if the view lacks the id, and the cast then fails if the found view is not an
        // ImageView; the next two lookups follow the same rule for TextView.
        Intrinsics.checkNotNullExpressionValue(iconView, "view.findViewById(R.id.suggestionIcon)");
        this.icon = (ImageView) iconView;
        View titleView = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.title)");
        this.title = (TextView) titleView;
        View urlView = view.findViewById(R.id.url);
        Intrinsics.checkNotNullExpressionValue(urlView, "view.findViewById(R.id.url)");
        this.url = (TextView) urlView;
        View completeSearchView = view.findViewById(R.id.complete_search);
        Intrinsics.checkNotNullExpressionValue(completeSearchView, "view.findViewById(R.id.complete_search)");
        // Kept as a plain View, so any view type under this id is accepted.
        this.completeSearch = completeSearchView;
    }
}
