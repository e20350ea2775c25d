/*
 * Static wrappers that each apply one platform setter or getter to the object passed in: job
 * scheduling options, the music stream's minimum volume, display-cutout layout mode, an
 * accessibility heading flag, and removing the shadow colours of a bottom app bar.
 */
package app.browser;

import android.app.job.JobInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class PlatformHelpers {

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void requireNetwork(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }

    /**
     * Returns the lowest volume index allowed for the music stream.
     */
    public static int getMinVolume(AudioManager am) {
        return am.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        // mode is a WindowManager cutout-mode constant and takes effect once these params are
        // applied to a window.
        lp.layoutInDisplayCutoutMode = mode;
    }

    public static void markAsAccessibilityHeading(View view) {
        view.setAccessibilityHeading(true);
    }

    public static void clearAmbientShadow(BottomAppBar bar) {
        // A transparent colour removes the ambient part of the bar's shadow; clearSpotShadow does
        // the same for the spot part.
        bar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    public static void clearSpotShadow(BottomAppBar bar) {
        bar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }
}
