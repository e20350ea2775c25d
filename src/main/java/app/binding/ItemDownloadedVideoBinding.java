package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_downloaded_video.xml, one row of the finished and private lists
 * (written by hand: no build plugin generates it here). The kind is the merged binding's row
 * kind (8), kept as the adapter passes it.
 */
public final class ItemDownloadedVideoBinding implements ViewBinding {
    public final CardView root;
    public final ImageView actionButton;
    public final ImageView thumbnail;
    public final TextView durationText;
    public final TextView sizeText;
    public final TextView titleText;
    public final int kind;

    public ItemDownloadedVideoBinding(CardView root, ImageView actionButton, ImageView thumbnail, TextView durationText,
            TextView sizeText, TextView titleText, int kind) {
        this.root = root;
        this.actionButton = actionButton;
        this.thumbnail = thumbnail;
        this.durationText = durationText;
        this.sizeText = sizeText;
        this.titleText = titleText;
        this.kind = kind;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
