/*
 * Wraps one inflated feedback-option row. It looks up its checkbox once at construction and keeps
 * the adapter that created it, which the adapter passes to each check listener at bind time.
 */
package app.feedback;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;

public final class OptionViewHolder extends ViewHolder {
    // ViewHolder for a single feedback option checkbox

    public final FeedbackOptionAdapter adapter;
    public final CheckBox checkBox;

    public OptionViewHolder(FeedbackOptionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // A row layout without R.id.checkboxOption fails here at creation instead of later at bind
        // time.
        View view = itemView.findViewById(R.id.checkboxOption);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.checkboxOption)");

        this.checkBox = (CheckBox) view;
    }
}
