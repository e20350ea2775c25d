package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * One status in the WhatsApp grid: the row, the overlay shown while it is checked, its check box
 * and its thumbnail.
 */
public final class ItemWhatsappVideoBinding implements ViewBinding {
    public final View root;
    public final View overlay;
    public final View checkBox;
    public final View thumbnail;

    /**
     * kind is the number R8 gave this layout among the bindings it merged; only the grid row's
     * (16) is left.
     */
    public ItemWhatsappVideoBinding(View root, View overlay, View checkBox, View thumbnail, int kind) {
        this.root = root;
        this.overlay = overlay;
        this.checkBox = checkBox;
        this.thumbnail = thumbnail;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
