/*
 * Holds direct references to the views of one in-progress download row, so the adapter can set the
 * title, thumbnail, duration, status and progress and wire the delete, pause, resume and open-web
 * buttons without looking views up. getRoot hands back the card that holds them all.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of layout/item_in_progress_video.xml, one row of the in-progress tab (written by
 * hand: no build plugin generates it here). The kind is the merged binding's row kind (7), kept
 * as the adapter passes it.
 */
public final class ItemInProgressVideoBinding implements ViewBinding {
    public final CardView root;
    public final ImageButton deleteButton;
    public final FrameLayout downloadControl;
    public final ImageButton openWebButton;
    public final ImageButton pauseButton;
    /**
     * The progress bar of the row, shown beside progressText.
     */
    public final LinearProgressIndicator progressIndicator;
    public final TextView progressText;
    public final ImageButton resumeButton;
    public final TextView statusText;
    public final ImageView thumbnail;
    public final TextView durationText;
    public final TextView titleText;
    /**
     * Not read anywhere in this class; it only records the value the constructor received.
     */
    public final int kind;

    /**
     * Each argument is stored as given with no null check, so a missing view only shows up when
     * the field is used.
     */
    public ItemInProgressVideoBinding(CardView root, ImageButton deleteButton, FrameLayout downloadControl, ImageButton openWebButton,
            ImageButton pauseButton, LinearProgressIndicator progressIndicator, TextView progressText, ImageButton resumeButton,
            TextView statusText, ImageView thumbnail, TextView durationText, TextView titleText, int kind) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.downloadControl = downloadControl;
        this.openWebButton = openWebButton;
        this.pauseButton = pauseButton;
        this.progressIndicator = progressIndicator;
        this.progressText = progressText;
        this.resumeButton = resumeButton;
        this.statusText = statusText;
        this.thumbnail = thumbnail;
        this.durationText = durationText;
        this.titleText = titleText;
        this.kind = kind;
    }

    @Override
    public CardView getRoot() {
        // ViewBinding's getRoot returns the layout's outermost view, here the CardView.
        return root;
    }
}
