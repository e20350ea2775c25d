/*
 * Static helpers that forward to platform and androidx calls. Two of them build a MediaCodec
 * PerformancePoint from width, height and frame rate, with 1280×720 at 60 frames per second as the
 * default. Others record styleable attribute data on a CoordinatorLayout, and bindServiceCompat
 * binds a service whose callbacks run on a given Executor. These platform calls exist only from
 * API 29, so callers must check the SDK level first.
 */
package compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.media.MediaCodecInfo;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;

import videodownloader.downloadvideo.azdownloader.R;

public abstract class CompatUtils {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint defaultPerformancePoint() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void noOp() {
    }

    public static void saveDefaultStyleable(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray) {
        // Passes 0 as defStyleAttr and the CoordinatorLayout widget style as defStyleRes, so that
        // style is recorded as the default source of the attributes.
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 0, R.style.Widget_Support_CoordinatorLayout);
    }

    public static void saveStyleable(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr) {
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, 0);
    }

    /**
     * flags comes first here but is passed as the second argument to Context.bindService; the
     * result is true when the binding was requested.
     */
    public static boolean bindServiceCompat(int flags, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        return context.bindService(intent, flags, executor, serviceConnection);
    }
}
