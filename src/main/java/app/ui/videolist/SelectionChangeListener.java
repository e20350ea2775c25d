/*
 * Keeps the adapter's set of selected positions in step with one row's checkbox, shows or hides
 * the row's overlay, and reports the new selection count.
 */
package app.ui.videolist;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Set;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final VideoListAdapter adapter;

    /**
     * The adapter position captured when the row was bound; it is the key added to or removed from
     * selectedPositions.
     */
    public final int position;

    public final VideoViewHolder holder;

    public SelectionChangeListener(VideoListAdapter videoListAdapter, int position, VideoViewHolder videoViewHolder) {
        this.adapter = videoListAdapter;
        this.position = position;
        this.holder = videoViewHolder;
    }

    /**
     * Adding a position that is already present or removing one that is absent leaves the set
     * unchanged. The count is taken after the change, so with two rows selected, unchecking one
     * calls the listener with 1 and the adapter's current selectionMode.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VideoListAdapter adapter = this.adapter;
        int visibility;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        VideoViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Set<Integer> set = adapter.selectedPositions;
        Integer i = position;
        if (isChecked) {
            set.add(i);
            // The overlay shows only while the row is checked.
            visibility = View.VISIBLE;
        } else {
            set.remove(i);
            visibility = View.GONE;
        }
        holder.overlay.setVisibility(visibility);
        Integer count = Integer.valueOf(set.size());
        Boolean bool = adapter.selectionMode;
        Function2 callback = adapter.listener;
        callback.invoke(count, bool);
    }
}
