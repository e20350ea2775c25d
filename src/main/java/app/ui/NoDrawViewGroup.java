/*
 * Suppresses the framework's child drawing by leaving dispatchDraw empty.
 */
package app.ui;

import android.graphics.Canvas;

public final class NoDrawViewGroup extends NonClippingViewGroup {

	@Override
	public final void dispatchDraw(Canvas canvas) {}

	protected NoDrawViewGroup() {
		super(null);
	}
}
