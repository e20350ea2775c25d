package suggestions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;

/**
 * Looks up the four child views of one suggestion row once, so binding does not repeat
 * findViewById.
 */
public final class SuggestionViewHolder {
    public final View completeSearch;
    public final ImageView icon;
    public final TextView title;
    public final TextView url;

    public SuggestionViewHolder(View view) {
        View findViewById = view.findViewById(R.id.suggestionIcon);
        // Each lookup throws at once through Intrinsics if the layout lacks that id.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.suggestionIcon)");
        this.icon = (ImageView) findViewById;
        // The title id comes from the ffmpeg library's R class, not the app's own.
        View findViewById2 = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.title)");
        this.title = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.url);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.url)");
        this.url = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.complete_search);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.complete_search)");
        this.completeSearch = findViewById4;
    }
}
