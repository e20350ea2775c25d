/*
 * Updates the yt-dlp binary through the youtubedl-android library as a coroutine body and records
 * the outcome in app settings. invoke builds a fresh instance via create and returns
 * invokeSuspend's result, which is the library's update status. The version is saved only when the
 * update reports DONE and the library returns a non-null version. The update time is saved on
 * every run that gets past the update call.
 */
package app.download;

import android.content.Context;

import com.yausername.youtubedl_android.YoutubeDL;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.logging.Analytics;
import app.logging.AppLogger;
import update.UpdateState;
import kotlin.ResultKt;

public final class YtDlpUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public YtDlpUpdater(Context context, Continuation continuation) {
        super(2, continuation);
        $context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new YtDlpUpdater(
                $context,
                continuation
        );
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((YtDlpUpdater) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // A stored channel value of 1 selects nightly builds; 0 or any other value falls back to
        // stable.
        YoutubeDL.UpdateChannel updateChannel = SettingsKt.getInt("yt-dlp_update_channel") == 1 ? YoutubeDL.UpdateChannel.NIGHTLY.INSTANCE : YoutubeDL.UpdateChannel.STABLE.INSTANCE;
        YoutubeDL.UpdateStatus updateYoutubeDL = YoutubeDL.getInstance().updateYoutubeDL($context, updateChannel);
        if (updateYoutubeDL == YoutubeDL.UpdateStatus.DONE) {
            String version = YoutubeDL.getInstance().version($context);
            if (version != null) {
                AppLogger logger = Analytics.logger;
                "Updated youtube dl version ".concat(version);
                Object[] args = new Object[0];
                logger.getClass();
                AppLogger.log(args);
                AppSettings.settings.encode(UpdateState.VERSION, version);
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Saved whatever the status, so an up-to-date result still refreshes the last check time.
        AppSettings.settings.encode(UpdateState.LAST_UPDATE_TIME, currentTimeMillis);
        return updateYoutubeDL;
    }
}
