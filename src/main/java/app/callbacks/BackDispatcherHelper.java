/*
 * Hands out one shared helper whose only method returns the given activity's
 * OnBackInvokedDispatcher. It fails fast when the activity or the returned dispatcher is null. The
 * platform method exists only from API level 33.
 */
package app.callbacks;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class BackDispatcherHelper {
    public static final BackDispatcherHelper instance;

    static {
        instance = new BackDispatcherHelper();
    }

    public final OnBackInvokedDispatcher backDispatcherOf(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "activity.getOnBackInvokedDispatcher()");
        return dispatcher;
    }
}
