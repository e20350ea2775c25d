/*
 * Holds the thumbnail, checkbox and overlay views of one video row, taken once from the row's view
 * binding, with the binding's ConstraintLayout root as the item view.
 */
package app.ui.videolist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import bindings.ItemWhatsappVideoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VideoViewHolder extends ViewHolder {

    public final ImageView thumbnail;
    public final CheckBox checkBox;
    public final View overlay;

    /**
     * Each view is checked for null as it is read, and a missing one throws with the name of the
     * binding field.
     */
    public VideoViewHolder(ItemWhatsappVideoBinding binding) {
        super((ConstraintLayout) binding.root);
        // Fields are final, so onBindViewHolder reuses these same views every time the holder is
        // recycled.
        ImageView imageView = (ImageView) binding.thumbnail;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.thumbIv");
        this.thumbnail = imageView;
        CheckBox checkBox = (CheckBox) binding.checkBox;
        Intrinsics.checkNotNullExpressionValue(checkBox, "binding.selectCb");
        this.checkBox = checkBox;
        View view = (View) binding.overlay;
        Intrinsics.checkNotNullExpressionValue(view, "binding.overlayView");
        this.overlay = view;
    }

}
