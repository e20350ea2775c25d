/*
 * Gives Compose one StateFlow of the animator duration scale per Context, and reads the
 * CompositionContext stored in a view tag. On a cache miss, a content observer feeds change
 * signals into a channel behind a cold flow, and stateIn turns that flow into a hot StateFlow on a
 * main-dispatcher scope.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.util.LinkedHashMap;

import videodownloader.downloadvideo.azdownloader.R;

public abstract class ComposeUtils {
    public static final LinkedHashMap scaleCache = new LinkedHashMap();

    public static final kotlinx.coroutines.flow.StateFlow getAnimatorDurationScale(Context context) {
        LinkedHashMap scaleCache = ComposeUtils.scaleCache;
        kotlinx.coroutines.flow.StateFlow scaleFlow;
        // Locking the map makes the check and the insert atomic, so callers that pass the same
        // Context share one flow.
        synchronized (scaleCache) {
            Object cached = scaleCache.get(context);
            if (cached == null) {
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri = Settings.Global.getUriFor("animator_duration_scale");
                // Capacity -1 is kotlinx's CONFLATED, so a burst of change signals collapses into
                // one pending item.
                kotlinx.coroutines.channels.Channel channel = kotlinx.coroutines.channels.ChannelKt.Channel(-1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
                Handler handler = androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper());
                // Kind 0 makes the observer offer Unit to this channel on each change, delivered
                // through the main-looper handler.
                MultiContentObserver observer = new MultiContentObserver(channel, handler, 0);
                ScaleObserverBlock block = new ScaleObserverBlock(contentResolver, uri, observer, channel, context, null);
                kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flow(block);
                kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
                kotlinx.coroutines.scheduling.DefaultScheduler defaultScheduler = kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE;
                kotlin.coroutines.CoroutineContext scopeContext = job.plus(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher);
                // WhileSubscribed(0, Long.MAX_VALUE) starts the upstream for the first collector,
                // stops it when the last one leaves, and keeps the last value. The first value is
                // the current setting, or 1.0 if it is unset.
                cached = kotlinx.coroutines.flow.FlowKt.stateIn(flow, new kotlinx.coroutines.internal.ContextScope(scopeContext),
                        kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                        Float.valueOf(Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f)));
                scaleCache.put(context, cached);
            }
            scaleFlow = (kotlinx.coroutines.flow.StateFlow) cached;
        }
        return scaleFlow;
    }

    public static final androidx.compose.runtime.CompositionContext getCompositionContext(View view) {
        // Returns null when the tag is unset or holds another type.
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        if (tag instanceof androidx.compose.runtime.CompositionContext) {
            return (androidx.compose.runtime.CompositionContext) tag;
        }
        return null;
    }
}
