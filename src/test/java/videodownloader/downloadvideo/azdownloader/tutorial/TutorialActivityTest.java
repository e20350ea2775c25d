/*
 * A Robolectric test that jumps TutorialActivity's ViewPager2 to each page and checks what it
 * shows: pages 0 to 2 are steps labelled 1 to 3 with a Next button, and page 3 is a
 * DisclaimerFragment with Got it.
 */
package videodownloader.downloadvideo.azdownloader.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.onboarding.DisclaimerFragment;
import videodownloader.downloadvideo.azdownloader.R;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Test
    public void walksThreeStepsAndTheDisclaimerWithGotItOnTheLastPage() {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager2 pager = (ViewPager2) activity.binding.viewPager;
        Button button = (Button) activity.binding.nextButton;

        for (int page = 0; page < 3; page++) {
            // Passing false jumps without smooth scrolling, so there is no animation to finish
            // before the looper is idled.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentStateAdapter tags each fragment "f" plus its item id, which equals its
            // position unless getItemId is overridden, so "f0" is page 0.
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("f" + page);
            // Step labels are one-based: page 0 shows 1 and page 2 shows 3.
            assertEquals(String.valueOf(page + 1), ((TextView) shown.requireView().findViewById(R.id.step_tv)).getText().toString());
            assertEquals("Next", button.getText().toString());
        }
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f3") instanceof DisclaimerFragment);
        assertEquals("Got it", button.getText().toString());
    }
}
