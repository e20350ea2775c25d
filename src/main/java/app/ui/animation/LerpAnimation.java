/*
 * Android Animation that, on each frame, interpolates a width and a height between their start and
 * end values, passes both to a two-argument callback and writes the width to field Y of the kl0
 * object. Animation calls applyTransformation with the frame's interpolated time, so nothing else
 * has to drive it.
 */
package app.ui.animation;

import app.browser.ThemeColorUpdater;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.android.gms.internal.ads.kl0;

import helpers.DynamicLoader;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class LerpAnimation extends Animation
{
    public final int endHeight;
    public final int endWidth;
    public final Function2 listener;
    public final int startHeight;
    public final int startWidth;
    public final kl0 view;
    
    /**
     * The listener is declared here as ThemeColorUpdater but stored and called as a Function2.
     */
    public LerpAnimation(final int startWidth, final int endWidth, final int startHeight, final int endHeight, final ThemeColorUpdater listener, final kl0 view) {
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.listener = listener;
        this.view = view;
    }
    
    @Override
    public final void applyTransformation(final float interpolatedTime, final Transformation transformation) {
        Intrinsics.checkNotNullParameter(transformation, "t");
        // interpolatedTime is supplied by Animation, from 0 at the start to 1 at the end.
        final int width = DynamicLoader.lerp(this.startWidth, interpolatedTime, this.endWidth);
        final int height = DynamicLoader.lerp(this.startHeight, interpolatedTime, this.endHeight);
        // The callback gets the width first and the height second, both already interpolated for
        // this frame.
        this.listener.invoke(width, height);
        // Only the width is written to Y; the height reaches only the callback.
        this.view.Y = width;
    }
}
