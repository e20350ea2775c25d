/*
 * Provides a ViewGroup that takes no part in measuring or layout. It reports no children, ignores
 * layout requests, measures as 0 by 0 and does not clip children or padding. ViewLayer children
 * are drawn only when drawChildLayer is called with a Compose canvas, and the tag set in the
 * constructor marks the group for the inspector.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;

import androidx.compose.ui.platform.ViewLayer;

import videodownloader.downloadvideo.azdownloader.R;

public abstract class NonClippingViewGroup extends ViewGroup {

	public NonClippingViewGroup(Context context) {
		super(context);
		setClipChildren(false);
		setClipToPadding(false);
		setTag(R.id.hide_graphics_layer_in_inspector_tag, true);
	}

	@Override
	public int getChildCount() {
		// Because the count is zero, any ViewGroup logic that loops up to getChildCount visits no
		// children.
		return 0;
	}

	@Override
	public final void requestLayout() {}

	@Override
	public final void forceLayout() {}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {}

	@Override
	public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
		// Returning null ends the invalidation walk at this group.
		return null;
	}

	public final void drawChildLayer(Canvas canvas, ViewLayer child, long drawingTime) {
		// Unwraps the Compose canvas to the platform canvas and calls ViewGroup.drawChild, which
		// is protected, so this public method is the way in for callers.
		super.drawChild(AndroidCanvas_androidKt.getNativeCanvas(canvas), child, drawingTime);
	}
}
