/*
 * Drives BackupEmailActivity under Robolectric. Each test starts it as PinActivity does, with the
 * new PIN in the "pin_key" extra. It fills both email fields through enter and clicks save where
 * needed. It then reads the stored email back through PinActivityTest.preferences and checks which
 * screen was started next. Save opens the private videos only when both fields hold the same valid
 * address.
 */
package videodownloader.downloadvideo.azdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackupEmailActivityTest {

    private static BackupEmailActivity start() {
        // The PIN travels in "pin_key" and the screen shows it back, as the first test checks with
        // "Your PIN is 1234".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackupEmailActivity.class).putExtra("pin_key", "1234");
        return Robolectric.buildActivity(BackupEmailActivity.class, intent).setup().get();
    }

    /**
     * Sets the text of both fields directly; the save button's enabled state follows that text, so
     * each call can change it.
     */
    private static void enter(BackupEmailActivity activity, String email, String confirmation) {
        ((EditText) activity.findViewById(R.id.enter_email_et)).setText(email);
        ((EditText) activity.findViewById(R.id.confirm_email_et)).setText(confirmation);
    }

    @Test
    public void savesAMatchingEmailAndOpensThePrivateVideos() {
        BackupEmailActivity activity = start();
        assertEquals("Your PIN is 1234", ((TextView) activity.findViewById(R.id.pin_tv)).getText().toString());
        enter(activity, "me@mail.example", "me@mail.example");
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals("me@mail.example", PinActivityTest.preferences().getEmail());
        assertEquals(PrivateVideosActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWaitsForBothFields() {
        BackupEmailActivity activity = start();
        // With both fields empty, save starts out disabled.
        assertFalse(activity.findViewById(R.id.save_btn).isEnabled());
        enter(activity, "me@mail.example", "");
        assertFalse(activity.findViewById(R.id.save_btn).isEnabled());
        enter(activity, "me@mail.example", "m");
        // A single character in the confirmation already enables save, though it differs from the
        // email: enabling needs only both fields non-empty, and matching is left to the click.
        assertTrue(activity.findViewById(R.id.save_btn).isEnabled());
    }

    @Test
    public void refusesEmailsThatDiffer() {
        BackupEmailActivity activity = start();
        // The addresses differ only in the order of the last two letters, so the comparison has to
        // be exact to catch it.
        enter(activity, "me@mail.example", "me@mail.exampel");
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals(activity.getString(R.string.email_not_match), ShadowToast.getTextOfLatestToast());
        // A mismatch stores no email and starts no screen; only the toast reports it.
        assertEquals("", PinActivityTest.preferences().getEmail());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusesWhatIsNoEmailAddress() {
        BackupEmailActivity activity = start();
        // Both fields match here, so the refusal can come only from the address format.
        enter(activity, "me at home", "me at home");
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals(activity.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        assertEquals("", PinActivityTest.preferences().getEmail());
    }
}
