/*
 * Handles a long press on a video row by flipping the row's checkbox and then calling the
 * adapter's selection-start callback.
 */
package app.ui.videolist;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final VideoViewHolder holder;
    public final VideoListAdapter adapter;

    public ItemLongClickListener(VideoViewHolder videoViewHolder,
            VideoListAdapter videoListAdapter) {
        this.holder = videoViewHolder;
        this.adapter = videoListAdapter;
    }

    /**
     * Flipping the checkbox always changes its state, so the SelectionChangeListener attached in
     * onBindViewHolder runs and updates the selection set before the callback fires. Returning
     * true consumes the press.
     */
    @Override
    public final boolean onLongClick(View view) {
        VideoViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        VideoListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        CompoundButton checkBox = holder.checkBox;
        checkBox.setChecked(!checkBox.isChecked());
        adapter.callback.invoke();
        return true;
    }
}
