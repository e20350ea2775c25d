/*
 * Plays a local video file whose path comes in the launching intent, keeps a play count in
 * UserPreferences, and may switch to a rating screen when playback stops. playFromIntent sets the
 * title from the file name, builds a media item from a file URI and adds one to the stored play
 * count. onStop reads that count. While the rateShown flag is false and the count is a triangular
 * number, it opens RateActivity and finishes this player.
 */
package videodownloader.downloadvideo.azdownloader;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.ActionBar;

import java.io.File;

import app.value.UserPreferences;

import app.logging.AppLogger;
import app.logging.Analytics;

import app.stream.AppComponentProvider;

import androidx.media3.common.MediaItem;

import kotlin.reflect.KProperty;

import videodownloader.downloadvideo.azdownloader.feedback.RateActivity;

public final class StandardPlayerActivity extends PlayerActivity {

    public UserPreferences userPreferences;

    @Override
    public final void initPreferences() {
        // Fetched from the app component; playFromIntent and onStop both read this field, so it
        // has to be set before either of them runs.
        userPreferences = AppComponentProvider.fromContext(this)
                .userPreferencesProvider
                .get();
    }

    // play the video
    @Override
    public final void playFromIntent() {

        final String videoPath;
        // Without the path extra nothing is played and the play count stays the same.
        if ((videoPath = getIntent().getStringExtra("videoPath")) != null) {

            final ActionBar actionBar;
            if ((actionBar = getSupportActionBar()) != null)
                actionBar.setTitle(new File(videoPath)
                        .getName());

            // create the "video",
            // with the source which is a path of file in the local storage of the device.
            final Uri uri = Uri.fromFile(new File(videoPath));

            final MediaItem.Builder mediaBuilder = new MediaItem.Builder();

            mediaBuilder.setUri(uri);

            setMediaItem(mediaBuilder.build());

            final UserPreferences userPreferences = this.userPreferences;
            final int playCount = userPreferences.getPlayCount() + 1;

            // A Kotlin delegate's setValue needs the property descriptor as well as the owner
            // object; this entry is the descriptor passed with the playCount delegate on the next
            // line.
            final KProperty property = UserPreferences.delegatedProperties[32];

            userPreferences.playCount.setValue(userPreferences, property, playCount);
        }
    }

    @Override
    public final void onStop() {

        super.onStop();

        final AppLogger appLogger = Analytics.logger;
        this.userPreferences.getPlayCount();
        appLogger.log(new Object[0]);

        final UserPreferences userPreferences = this.userPreferences;
        final KProperty property = UserPreferences.delegatedProperties[33];

        // The rating prompt is considered only while the rateShown flag reads false.
        if (!((Boolean) userPreferences.rateShown.getValue(userPreferences, property))) {

            // ask for a rating when the play count is a triangular number (0, 1, 3, 6, 10, ...)
            final int playCount = this.userPreferences.getPlayCount();
            boolean showRate = false;

            // The loop adds 1, 2, 3, ... until the sum reaches or passes playCount. For 6 the sums
            // are 1, 3, 6, which matches; for 4 they are 1, 3, 6, which overshoots, so there is no
            // prompt. For 0 the loop never runs and the prompt is shown.
            if (playCount >= 0) {
                int sum = 0;
                int step = 1;
                while (sum < playCount) {
                    sum += step;
                    step++;
                }
                if (sum == playCount) {
                    showRate = true;
                }
            }

            if (showRate) {
                startActivity(new Intent(this, RateActivity.class));
                // finish removes this player once the rating screen has been started.
                finish();
            }
        }
    }
}
