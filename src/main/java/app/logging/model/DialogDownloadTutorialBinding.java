/*
 * Holds direct references to the views of the download tutorial dialog, so callers reach each view
 * without a lookup. The constructor only stores the views it is given, and getRoot hands back the
 * top ConstraintLayout, the view a caller attaches or shows. No view is created, inflated or
 * checked here.
 */
package app.logging.model;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of layout/dialog_download_tutorial.xml, the animated "how to download" dialog
 * (written by hand: no build plugin generates it here). The hand moves onto targetButton while
 * previewImage scrolls.
 */
public final class DialogDownloadTutorialBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final View blurTop;
    public final View blurBottom;
    public final FrameLayout targetButton;
    public final ConstraintLayout gifView;
    public final TextView actionView;
    public final ImageView handIv;
    public final TextView messageView;
    public final ImageView playView;
    public final View pulseView;
    public final TextView titleView;
    public final ShapeableImageView previewImage;
    public final int kind;

    /**
     * Each argument is stored as given, with no null checks. A missing view shows up only when a
     * caller touches that field.
     */
    public DialogDownloadTutorialBinding(ConstraintLayout rootView, View blurTop, View blurBottom, FrameLayout targetButton,
            ConstraintLayout gifView, TextView actionView, ImageView handIv, TextView messageView, ImageView playView,
            View pulseView, TextView titleView, ShapeableImageView previewImage, int kind) {
        this.rootView = rootView;
        this.blurTop = blurTop;
        this.blurBottom = blurBottom;
        this.targetButton = targetButton;
        this.gifView = gifView;
        this.actionView = actionView;
        this.handIv = handIv;
        this.messageView = messageView;
        this.playView = playView;
        this.pulseView = pulseView;
        this.titleView = titleView;
        this.previewImage = previewImage;
        this.kind = kind;
    }

    /**
     * Returns the same ConstraintLayout on every call, the one passed as rootView.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
