/*
 * Drives PinActivity through its number keyboard to set, confirm, check, change and hand back a
 * PIN. It reads the header, the dot images, toasts and the stored PIN. preferences gives the app's
 * UserPreferences and is shared with the other tests. start builds the screen for an action,
 * adding a video id and URL for "move_to_private". type clicks one keyboard button per digit,
 * found by key's depth-first search. next follows a started intent into the activity it names, so
 * flows across screens, such as the Private videos menu, run as they do in the app.
 */
package videodownloader.downloadvideo.azdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.stream.AppComponentProvider;
import app.value.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinActivityTest {

    static UserPreferences preferences() {
        // The preferences come from the app's component, so a PIN or email set here is what the
        // screens read, and what they save can be read back here.
        return AppComponentProvider.fromContext(RuntimeEnvironment.getApplication()).userPreferencesProvider.get();
    }

    static PinActivity start(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinActivity.class).setAction(action);
        // Only the move action carries a video; id 7 and its URL are expected back in the result
        // intent.
        if ("move_to_private".equals(action)) {
            intent.putExtra("video_id", 7).putExtra("video_url", "https://videos.example/7");
        }
        return Robolectric.buildActivity(PinActivity.class, intent).setup().get();
    }

    /** Types the digits on the screen's number keyboard. */
    static void type(PinActivity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            key(activity.findViewById(R.id.number_keyboard), String.valueOf(digit)).performClick();
        }
    }

    /**
     * Depth-first: returns the first Button whose text equals the given label, or null when none
     * matches.
     */
    private static View key(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int dotRes(PinActivity activity, int id) {
        // The shadow records which drawable resource the image came from, so a dot's state can be
        // compared with dot_active and dot_inactive.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String header(PinActivity activity) {
        return ((TextView) activity.findViewById(R.id.pin_header_tv)).getText().toString();
    }

    @Test
    public void setsAPinTypedTwiceAndAsksForTheBackupEmail() {
        PinActivity activity = start("enter_pin");
        assertEquals(activity.getString(R.string.set_pin), header(activity));

        type(activity, "12");
        // After two digits dot2 is lit and dot3 is not.
        assertEquals(R.drawable.dot_active, dotRes(activity, R.id.dot2));
        assertEquals(R.drawable.dot_inactive, dotRes(activity, R.id.dot3));
        type(activity, "34");
        // The fourth digit moves on to confirmation, clears the dots and stores nothing yet.
        assertEquals(activity.getString(R.string.confirm_pin), header(activity));
        assertEquals(R.drawable.dot_inactive, dotRes(activity, R.id.dot1));
        assertEquals("", preferences().getPin());

        type(activity, "1234");
        // A matching confirmation saves the PIN, passes it to BackupEmailActivity as "pin_key" and
        // finishes.
        assertEquals("1234", preferences().getPin());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BackupEmailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1234", next.getStringExtra("pin_key"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aConfirmationThatDiffersStartsSetupOver() {
        PinActivity activity = start("enter_pin");
        type(activity, "1234");
        // A different confirmation stores nothing, returns to the set step and shows the
        // pin_not_match toast.
        type(activity, "4321");
        assertEquals("", preferences().getPin());
        assertEquals(activity.getString(R.string.set_pin), header(activity));
        assertEquals(activity.getString(R.string.pin_not_match), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theRightPinOpensThePrivateVideos() {
        preferences().setPin("2580");
        PinActivity activity = start("enter_pin");
        // With a PIN already saved the screen opens in the enter step.
        assertEquals(activity.getString(R.string.enter_pin), header(activity));
        type(activity, "2580");
        assertEquals(PrivateVideosActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPinIsCountedAndClearsTheDots() {
        preferences().setPin("2580");
        PinActivity activity = start("enter_pin");
        type(activity, "1111");
        // One wrong PIN counts one attempt, clears the dots and keeps the screen open; the right
        // PIN still works afterwards.
        assertEquals(1, activity.attempts);
        assertEquals(R.drawable.dot_inactive, dotRes(activity, R.id.dot4));
        assertEquals(activity.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        type(activity, "2580");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backspaceDropsTheLastDigit() {
        preferences().setPin("2580");
        PinActivity activity = start("enter_pin");
        type(activity, "259");
        // The backspace key is found by its label; after 2, 5, 9 it drops the 9, so typing 8, 0
        // completes 2580 and the screen finishes.
        key(activity.findViewById(R.id.number_keyboard), "\u232B").performClick();
        assertEquals(R.drawable.dot_inactive, dotRes(activity, R.id.dot3));
        type(activity, "80");
        assertTrue(activity.isFinishing());
    }

    /** The finished tab asks for a PIN to move a video only while none is set. */
    @Test
    public void aPinSetToMoveAVideoReturnsOkWithTheVideo() {
        // Setting the PIN twice returns RESULT_OK with the request's video id and URL, and the
        // backup email screen is started as well.
        PinActivity activity = start("move_to_private");
        type(activity, "2580");
        type(activity, "2580");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra("video_id", 0));
        assertEquals("https://videos.example/7", shadowOf(activity).getResultIntent().getStringExtra("video_url"));
        assertEquals(BackupEmailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Starts the activity [from] started last, as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent is used as it was started, so its action and extras reach the new activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the app's start: the Finished tab's menu, Private videos, and the PIN screen it opens. */
    private static PinActivity privateVideosPin() {
        // The app's launch intent with "tab_id" 2 opens the finished tab, whose menu holds Private
        // videos.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("tab_id", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).clickMenuItem(R.id.action_private_videos);
        return next(home, PinActivity.class);
    }

    @Test
    public void thePrivateVideosMenuModifiesThePinOnceTheCurrentOneIsGiven() {
        preferences().setPin("2580");
        PinActivity unlock = privateVideosPin();
        type(unlock, "2580");
        PrivateVideosActivity privateVideos = next(unlock, PrivateVideosActivity.class);
        // Idling lets the toolbar's menu be built before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = privateVideos.binding.toolbar.getMenu();
        assertEquals(privateVideos.getString(R.string.modify_pin), menu.getItem(0).getTitle().toString());
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);

        PinActivity modify = next(privateVideos, PinActivity.class);
        // Modify first asks for the current PIN, and a wrong one brings a toast and the same
        // question again.
        assertEquals(modify.getString(R.string.enter_current_pint), header(modify));
        type(modify, "1111");
        assertEquals(modify.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        assertEquals(modify.getString(R.string.enter_current_pint), header(modify));
        type(modify, "2580");
        // The right one moves on to setting a new PIN, saved once it is typed twice.
        assertEquals(modify.getString(R.string.set_pin), header(modify));
        type(modify, "1357");
        type(modify, "1357");
        assertEquals("1357", preferences().getPin());

        PinActivity again = privateVideosPin();
        type(again, "2580");
        // The old PIN no longer unlocks, and the new one opens the private videos.
        assertFalse(again.isFinishing());
        type(again, "1357");
        assertEquals(PrivateVideosActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
