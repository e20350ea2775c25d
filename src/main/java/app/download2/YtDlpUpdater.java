package app.download2;

import android.content.Context;

import com.yausername.youtubedl_android.YoutubeDL;

import cg.y_2;
import context.d_2;
import passthrough.a_2;
import ig.h_2;
import og.e_2;
import preferences.PreferenceStore;
import sf.c_2;

/**
 * Updates the bundled yt-dlp on the configured channel and returns the library's UpdateStatus.
 */
public final class YtDlpUpdater extends h_2 implements e_2 {
    public final Context $context;

    public YtDlpUpdater(Context context, d_2 continuation) {
        super(2, continuation);
        $context = context;
    }

    @Override
    public final d_2 a(Object value, d_2 continuation) {
        return new YtDlpUpdater(
                $context,
                continuation
        );
    }

    @Override
    public final Object i(Object value, Object continuation) {
        // Unlike SaveVideoToDownloads, this passes the body's result back to the caller.
        return ((YtDlpUpdater) a(value, (d_2) continuation)).q(y_2.a);
    }

    @Override
    public final Object q(Object $result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        c_2.j1($result);
        // Only the stored value 1 selects nightly; 0 or any other value selects stable.
        YoutubeDL.UpdateChannel updateChannel = PreferenceStore.getInt("yt-dlp_update_channel") == 1 ? YoutubeDL.UpdateChannel.NIGHTLY.INSTANCE : YoutubeDL.UpdateChannel.STABLE.INSTANCE;
        // Runs synchronously and downloads over the network, so it must not run on the main
        // thread.
        YoutubeDL.UpdateStatus updateYoutubeDL = YoutubeDL.getInstance().updateYoutubeDL($context, updateChannel);
        // The version is read and stored only after a completed update; other statuses skip it.
        if (updateYoutubeDL == YoutubeDL.UpdateStatus.DONE) {
            String version = YoutubeDL.getInstance().version($context);
            if (version != null) {
                qi.a_2 logger = qi.b_2.a;
                "Updated youtube dl version ".concat(version);
                Object[] args = new Object[0];
                logger.getClass();
                qi.a_2.b(args);
                AppSettings.settings.h(version);
            }
        }
        // Recorded for every returned status, including no-op checks. An exception from
        // updateYoutubeDL skips it.
        long currentTimeMillis = System.currentTimeMillis();
        AppSettings.settings.g(currentTimeMillis);
        return updateYoutubeDL;
    }
}
