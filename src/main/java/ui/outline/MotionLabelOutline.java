package ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionLabel;

/**
 * Shape 0 gives a radius relative to the shorter side; any other value uses getRound() as a
 * radius in pixels.
 */
public final class MotionLabelOutline extends ViewOutlineProvider {
    public final MotionLabel label;
    public final int shape;

    @Override 
    public void getOutline(final View view, final Outline outline) {
        switch (shape) {
            case 0:
                final int width = label.getWidth();
                final int height = label.getHeight();
                // Example: 100x40 with a round percent of 0.5 gives radius 40 * 0.5 / 2 = 10;
                // 1 gives fully rounded ends.
                outline.setRoundRect(0, 0, width, height, Math.min(width, height) * label.getRoundPercent() / 2.0f);
                break;
            default:
                outline.setRoundRect(0, 0, label.getWidth(), label.getHeight(), label.getRound());
                break;
        }
    }

    public MotionLabelOutline(final MotionLabel label, final int shape) {
        super();
        this.shape = shape;
        this.label = label;
    }
}
