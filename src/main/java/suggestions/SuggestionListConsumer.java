/*
 * Receives suggestion lists from an RxJava stream and hands them to the adapter. Kind 0 makes the
 * list the displayed suggestions and refreshes the views. Any other kind only stores it as
 * pending, without a refresh.
 */
package suggestions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

public final class SuggestionListConsumer implements Consumer {
    public final int kind;
    public final SuggestionsAdapter adapter;

    public SuggestionListConsumer(SuggestionsAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        List list = (List) obj;
        switch (this.kind) {
            case 0:
                // A null list keeps the current suggestions but still triggers a refresh.
                if (list == null) {
                    this.adapter.notifyDataSetChanged();
                    break;
                }
                // Only refresh the views when the list really changed
                if (!Intrinsics.areEqual(list, this.adapter.suggestions)) {
                    this.adapter.suggestions = list;
                    this.adapter.notifyDataSetChanged();
                }
                break;
            default:
                // Stored as received, null included, and the views are not touched.
                this.adapter.pendingSuggestions = list;
                break;
        }
    }
}
