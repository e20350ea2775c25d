package simplelist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of layout/simple_list_item.xml: one line of text, the row itself. */
public final class SimpleTextViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public SimpleTextViewHolder(View view) {
        super(view);
        this.textView = (TextView) view;
    }
}
