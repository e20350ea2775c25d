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
    /**
     * Holds one scale flow per Context, keyed by the Context itself. Entries are never removed,
     * and access is guarded by this map's monitor.
     */
    public static final LinkedHashMap scaleCache = new LinkedHashMap();

    public static final flows.ValueFlow getAnimatorDurationScale(Context context) {
        LinkedHashMap scaleCache = ComposeUtils.scaleCache;
        flows.ValueFlow scaleFlow;
        // Lookup and insert share one lock, so concurrent callers for the same context get a
        // single flow and a single observer.
        synchronized (scaleCache) {
            Object cached = scaleCache.get(context);
            if (cached == null) {
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri = Settings.Global.getUriFor("animator_duration_scale");
                channels.Channel channel = providers.AppComponentProvider.createChannel(-1, null, 6);
                Handler handler = providers.AppComponentProvider.createHandler(Looper.getMainLooper());
                // A kind 0 observer emits into the channel on every settings change. The
                // main-looper handler means callbacks arrive on the main thread.
                MultiContentObserver observer = new MultiContentObserver(channel, handler, 0);
                ScaleObserverBlock block = new ScaleObserverBlock(contentResolver, uri, observer, channel, context, null);
                flowbuilders.FlowAdapter flow = new flowbuilders.FlowAdapter(block);
                jobs.JobContext job = utils.Observable.getDefaultContext();
                schedulers.DefaultScheduler defaultScheduler = jobs.DispatcherRegistry.defaultDispatcher;
                contexts.ExecutionContext scopeContext = job.plus(scopes.MainDispatcherHolder.dispatcher);
                // The initial value is read synchronously, falling back to 1.0 when the setting is
                // absent, so the flow holds a value before any change.
                cached = checks.Intrinsics.stateIn(flow, new scopes.ScopeWrapper(scopeContext),
                        new flows.SubscriptionPolicy(0L, Long.MAX_VALUE),
                        Float.valueOf(Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f)));
                scaleCache.put(context, cached);
            }
            scaleFlow = (flows.ValueFlow) cached;
        }
        return scaleFlow;
    }

    public static final runtime.CompositionParent getCompositionContext(View view) {
        // Returns null when the tag is absent or has another type.
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        if (tag instanceof runtime.CompositionParent) {
            return (runtime.CompositionParent) tag;
        }
        return null;
    }
}
