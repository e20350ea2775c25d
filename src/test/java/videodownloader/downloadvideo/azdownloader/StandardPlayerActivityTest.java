/*
 * Checks that the standard player plays the path from its intent, titles the bar with the file
 * name, and counts each launch in user preferences. On the third play it opens the rating screen
 * and finishes, unless the app was already rated. play() runs one launch from create through stop,
 * and each test sets the stored count through the preference delegates before launching.
 */
package videodownloader.downloadvideo.azdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.stream.AppComponentProvider;
import app.value.UserPreferences;
import videodownloader.downloadvideo.azdownloader.feedback.RateActivity;

@RunWith(RobolectricTestRunner.class)
public class StandardPlayerActivityTest {
    /**
     * The file is never written; only its path and name reach the player and the title.
     */
    private final File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");

    private StandardPlayerActivity play() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StandardPlayerActivity.class)
                .putExtra("videoPath", video.getPath());
        ActivityController<StandardPlayerActivity> controller =
                Robolectric.buildActivity(StandardPlayerActivity.class, intent).setup();
        // Each call pauses and stops its activity before returning, so two calls in one test never
        // leave two activities resumed.
        controller.pause().stop();
        return controller.get();
    }

    @Test
    public void playsTheFileAndTheThirdPlayOpensTheRatingScreen() {
        UserPreferences preferences = AppComponentProvider.fromContext(RuntimeEnvironment.getApplication())
                .userPreferencesProvider.get();
        // Sets one earlier play, so the next launch counts as 2 and prompts for nothing, and the
        // launch after it counts as 3 and opens the rating screen.
        preferences.playCount.setValue(preferences, UserPreferences.delegatedProperties[32], 1);

        StandardPlayerActivity second = play();
        assertEquals(Uri.fromFile(video), second.player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals("clip.mp4", second.getSupportActionBar().getTitle());
        assertEquals(2, preferences.getPlayCount());
        assertNull(shadowOf(second).getNextStartedActivity());

        StandardPlayerActivity third = play();
        assertEquals(3, preferences.getPlayCount());
        // At count 3 the rating activity starts and the player finishes itself.
        assertEquals(RateActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, third.isFinishing());
    }

    @Test
    public void noPromptOnceTheAppWasRated() {
        UserPreferences preferences = AppComponentProvider.fromContext(RuntimeEnvironment.getApplication())
                .userPreferencesProvider.get();
        // Count 2 makes this launch the third, yet with rateShown true no activity starts, while
        // the count still rises to 3.
        preferences.playCount.setValue(preferences, UserPreferences.delegatedProperties[32], 2);
        preferences.rateShown.setValue(preferences, UserPreferences.delegatedProperties[33], true);

        assertNull(shadowOf(play()).getNextStartedActivity());
        assertEquals(3, preferences.getPlayCount());
    }
}
