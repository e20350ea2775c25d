/*
 * Turns four colour adjustments into one ColorMatrix and applies it to an ImageView as a colour
 * filter. Callers set the public saturation, contrast, warmth and brightness fields, each neutral
 * at exactly 1.0, then call applyToView, which chains those stages in that order. The 20-float
 * array and tempMatrix are scratch space that each stage rewrites, so concurrent calls on one
 * instance would overwrite each other's work.
 */
package ui.outline;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ImageColorFilter {
    public float brightness;
    /**
     * Row-major 4x5 layout used by ColorMatrix: each row holds R, G, B and A multipliers followed
     * by an offset.
     */
    public final float[] matrix;
    public final ColorMatrix combined;
    public final ColorMatrix tempMatrix;
    public float saturation;
    public float contrast;
    public float warmth;

    public ImageColorFilter() {
        this.matrix = new float[20];
        this.combined = new ColorMatrix();
        this.tempMatrix = new ColorMatrix();
        this.brightness = 1.0f;
        this.saturation = 1.0f;
        this.contrast = 1.0f;
        this.warmth = 1.0f;
    }

    public final void applyToView(final ImageView imageView) {
        final ColorMatrix combined = this.combined;
        // Back to identity, because combined still holds the previous call's result.
        combined.reset();
        final float saturation = this.saturation;
        final float[] matrix = this.matrix;
        boolean changed;
        // Each output channel mixes in luminance (weights 0.2999, 0.587, 0.114) scaled by 1 -
        // saturation. Example: saturation 0 makes all three rows identical, so the image turns
        // grey; saturation 2 gives a red row of 1.7001, -0.587, -0.114.
        if (saturation != 1.0f) {
            final float inverse = 1.0f - saturation;
            final float redWeight = 0.2999f * inverse;
            final float greenWeight = 0.587f * inverse;
            final float blueWeight = inverse * 0.114f;
            matrix[0] = redWeight + saturation;
            matrix[1] = greenWeight;
            matrix[2] = blueWeight;
            matrix[3] = 0.0f;
            matrix[4] = 0.0f;
            matrix[5] = redWeight;
            matrix[6] = greenWeight + saturation;
            matrix[7] = blueWeight;
            matrix[8] = 0.0f;
            matrix[9] = 0.0f;
            matrix[10] = redWeight;
            matrix[11] = greenWeight;
            matrix[12] = blueWeight + saturation;
            matrix[13] = 0.0f;
            matrix[14] = 0.0f;
            matrix[15] = 0.0f;
            matrix[16] = 0.0f;
            matrix[17] = 0.0f;
            matrix[18] = 1.0f;
            matrix[19] = 0.0f;
            combined.set(matrix);
            changed = true;
        }
        else {
            changed = false;
        }
        final float contrast = this.contrast;
        final ColorMatrix tempMatrix = this.tempMatrix;
        if (contrast != 1.0f) {
            // Scales RGB with no offset, so contrast stretches values away from black rather than
            // from mid-grey: 1.5 turns a channel value of 100 into 150.
            tempMatrix.setScale(contrast, contrast, contrast, 1.0f);
            // postConcat applies tempMatrix after whatever combined already holds, which is what
            // fixes the stage order.
            combined.postConcat(tempMatrix);
            changed = true;
        }
        final float warmth = this.warmth;
        // Warmth 1 is the reference temperature 50; warmth 0.5 gives 5000 / 0.5 / 100 = 100,
        // warmth 2 gives 25, and any warmth at or below 0 is treated as 0.01, giving 5000.
        if (warmth != 1.0f) {
            // Approximates the RGB colour of a colour temperature in hundreds of kelvin
            final float temperature = 5000.0f / ((warmth <= 0.0f) ? 0.01f : warmth) / 100.0f;
            float red;
            float green;
            if (temperature > 66.0f) {
                final double shifted = temperature - 60.0f;
                red = (float)Math.pow(shifted, -0.13320475816726685) * 329.69873f;
                green = (float)Math.pow(shifted, 0.07551484555006027) * 288.12216f;
            }
            else {
                green = (float)Math.log(temperature) * 99.4708f - 161.11957f;
                red = 255.0f;
            }
            float blue;
            if (temperature < 66.0f) {
                if (temperature > 19.0f) {
                    blue = (float)Math.log(temperature - 10.0f) * 138.51773f - 305.0448f;
                }
                else {
                    blue = 0.0f;
                }
            }
            else {
                blue = 255.0f;
            }
            // The curves can fall outside 0..255, for example green reaches about 381 at
            // temperature 100, so each channel is clamped.
            final float redClamped = Math.min(255.0f, Math.max(red, 0.0f));
            final float greenClamped = Math.min(255.0f, Math.max(green, 0.0f));
            final float blueClamped = Math.min(255.0f, Math.max(blue, 0.0f));
            // Reference colour at temperature 50, with blue using log(50 - 10); dividing by it
            // makes warmth 1 a gain of 1 on each channel. Example: warmth 0.5 gives gains of about
            // 0.79 red, 1.12 green and 1.24 blue, while warmth 2 gives 1.0, 0.70 and 0.34.
            final float neutralGreen = (float)Math.log(50.0f) * 99.4708f - 161.11957f;
            final float neutralBlue = (float)Math.log(40.0f) * 138.51773f - 305.0448f;
            final float neutralRedClamped = Math.min(255.0f, Math.max(255.0f, 0.0f));
            final float neutralGreenClamped = Math.min(255.0f, Math.max(neutralGreen, 0.0f));
            final float blueScale = blueClamped / Math.min(255.0f, Math.max(neutralBlue, 0.0f));
            matrix[0] = redClamped / neutralRedClamped;
            matrix[1] = 0.0f;
            matrix[2] = 0.0f;
            matrix[3] = 0.0f;
            matrix[4] = 0.0f;
            matrix[5] = 0.0f;
            matrix[6] = greenClamped / neutralGreenClamped;
            matrix[7] = 0.0f;
            matrix[8] = 0.0f;
            matrix[9] = 0.0f;
            matrix[10] = 0.0f;
            matrix[11] = 0.0f;
            matrix[12] = blueScale;
            matrix[13] = 0.0f;
            matrix[14] = 0.0f;
            matrix[15] = 0.0f;
            matrix[16] = 0.0f;
            matrix[17] = 0.0f;
            matrix[18] = 1.0f;
            matrix[19] = 0.0f;
            tempMatrix.set(matrix);
            combined.postConcat(tempMatrix);
            changed = true;
        }
        final float brightness = this.brightness;
        if (brightness != 1.0f) {
            // A uniform gain on RGB with alpha untouched; 0.5 halves every channel after the
            // earlier stages.
            matrix[0] = brightness;
            matrix[1] = 0.0f;
            matrix[2] = 0.0f;
            matrix[3] = 0.0f;
            matrix[4] = 0.0f;
            matrix[5] = 0.0f;
            matrix[6] = brightness;
            matrix[7] = 0.0f;
            matrix[8] = 0.0f;
            matrix[9] = 0.0f;
            matrix[10] = 0.0f;
            matrix[11] = 0.0f;
            matrix[12] = brightness;
            matrix[13] = 0.0f;
            matrix[14] = 0.0f;
            matrix[15] = 0.0f;
            matrix[16] = 0.0f;
            matrix[17] = 0.0f;
            matrix[18] = 1.0f;
            matrix[19] = 0.0f;
            tempMatrix.set(matrix);
            combined.postConcat(tempMatrix);
            changed = true;
        }
        // changed stays false only when all four fields are exactly 1.0, and clearing then removes
        // any filter that an earlier call set.
        if (changed) {
            imageView.setColorFilter(new ColorMatrixColorFilter(combined));
        }
        else {
            imageView.clearColorFilter();
        }
    }
}
