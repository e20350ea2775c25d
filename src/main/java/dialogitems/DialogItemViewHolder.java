/*
 * Looks up a row's icon and title views once, when the holder is made, so a recycled row reuses
 * these fields.
 */
package dialogitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import videodownloader.downloadvideo.azdownloader.R;

/**
 * One row of a list dialog: an icon and a title.
 */
public final class DialogItemViewHolder extends ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;

    public DialogItemViewHolder(View itemView) {
        super(itemView);
        // Either lookup gives null if the row layout lacks that ID.
        this.iconView = itemView.findViewById(R.id.icon_iv);
        this.titleView = itemView.findViewById(R.id.title);
    }
}
