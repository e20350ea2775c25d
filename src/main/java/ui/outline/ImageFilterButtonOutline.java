package ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

/**
 * Shape 0 gives a radius relative to the shorter side; any other value uses getRound() as a
 * radius in pixels.
 */
public final class ImageFilterButtonOutline extends ViewOutlineProvider {
    public final ImageFilterButton button;
    public final int shape;

    @Override 
    public void getOutline(final View view, final Outline outline) {
        switch (shape) {
            case 0:
                final int width = button.getWidth();
                final int height = button.getHeight();
                // Example: 100x40 with a round percent of 0.5 gives radius 40 * 0.5 / 2 = 10;
                // 1 gives fully rounded ends.
                outline.setRoundRect(0, 0, width, height, Math.min(width, height) * button.getRoundPercent() / 2.0f);
                break;
            default:
                outline.setRoundRect(0, 0, button.getWidth(), button.getHeight(), button.getRound());
                break;
        }
    }

    public ImageFilterButtonOutline(final ImageFilterButton button, final int shape) {
        super();
        this.shape = shape;
        this.button = button;
    }
}
