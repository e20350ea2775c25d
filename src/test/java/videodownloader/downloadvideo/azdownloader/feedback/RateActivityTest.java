/*
 * Robolectric tests of RateActivity's two buttons. Rate now must open this app's own store page
 * through a market: URI, set the rateShown preference and finish. Later must finish and leave
 * rateShown false.
 */
package videodownloader.downloadvideo.azdownloader.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.stream.AppComponentProvider;
import app.value.UserPreferences;
import videodownloader.downloadvideo.azdownloader.R;

@RunWith(RobolectricTestRunner.class)
public class RateActivityTest {

    @Test
    public void rateNowOpensTheStorePageAndStopsThePrompts() {
        RateActivity activity = Robolectric.buildActivity(RateActivity.class).setup().get();
        activity.findViewById(R.id.rate_now_btn).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        UserPreferences preferences = AppComponentProvider.fromContext(activity).userPreferencesProvider.get();
        // A Kotlin delegated property is read from Java by calling the delegate's getValue with
        // the owning object and an entry of UserPreferences.delegatedProperties, as Kotlin's by
        // syntax does.
        assertTrue((Boolean) preferences.rateShown.getValue(preferences, UserPreferences.delegatedProperties[33]));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterKeepsAskingAtTheNextTriangularCount() {
        RateActivity activity = Robolectric.buildActivity(RateActivity.class).setup().get();
        activity.findViewById(R.id.rate_later_btn).performClick();

        UserPreferences preferences = AppComponentProvider.fromContext(activity).userPreferencesProvider.get();
        // A fresh install starts with rateShown false, so this checks that later leaves it unset.
        assertFalse((Boolean) preferences.rateShown.getValue(preferences, UserPreferences.delegatedProperties[33]));
        assertTrue(activity.isFinishing());
    }
}
