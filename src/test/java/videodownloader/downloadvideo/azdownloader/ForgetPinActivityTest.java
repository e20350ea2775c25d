/*
 * Checks the forgotten-PIN screen, which mails the saved PIN to the saved backup email once the
 * typed address matches it. @Before saves PIN 2580 and the email, and retrieve types an address
 * and clicks retrieve. The looper runs in PAUSED mode and the mail goes out on another thread, so
 * idleUntil alternates sleeps with main-looper idling until the progress dialog closes. One test
 * receives the mail on a local GreenMail SMTP server and one leaves no server listening so the
 * send fails. A third types a different address.
 */
package videodownloader.downloadvideo.azdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import javax.mail.internet.MimeMessage;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The SMTP server is GreenMail on 127.0.0.1, where src/test/resources/mail.properties points. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ForgetPinActivityTest {
    /**
     * Started only by the test that needs a receiving server; otherwise it stays null, which
     * stopServer checks.
     */
    private GreenMail greenMail;

    @Before
    public void savePinAndEmail() {
        PinActivityTest.preferences().setPin("2580");
        PinActivityTest.preferences().setEmail("me@mail.example");
    }

    @After
    public void stopServer() {
        if (greenMail != null) {
            greenMail.stop();
        }
    }

    private ForgetPinActivity retrieve(String email) {
        ForgetPinActivity activity = Robolectric.buildActivity(ForgetPinActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email_et)).setText(email);
        activity.findViewById(R.id.retrieve_btn).performClick();
        return activity;
    }

    /** Runs the main looper until the condition holds (the mail is sent on another thread). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds; the condition is checked before the first
        // sleep, so one that already holds passes at once.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void mailsThePinToTheBackupEmail() throws Exception {
        greenMail = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        greenMail.start();
        greenMail.setUser("sender@mail.example", "sender@mail.example", "test-password");

        ForgetPinActivity activity = retrieve("me@mail.example");
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is already showing right after the click, while the send is still
        // under way.
        assertTrue(progress.isShowing());

        // Waits up to ten seconds for one message.
        assertTrue(greenMail.waitForIncomingEmail(10000, 1));
        MimeMessage mail = greenMail.getReceivedMessages()[0];
        assertEquals("me@mail.example", mail.getAllRecipients()[0].toString());
        assertEquals("sender@mail.example", mail.getFrom()[0].toString());
        assertEquals(activity.getString(R.string.pin_retrieve_mail_subject), mail.getSubject());
        // The body carries the PIN saved in savePinAndEmail.
        assertTrue(GreenMailUtil.getBody(mail).contains("2580"));

        idleUntil(() -> !progress.isShowing());
        AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(sent.isShowing());
        // Confirming the sent dialog closes it and finishes the screen.
        sent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sent.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedSendClosesTheProgressAndSaysSo() throws Exception {
        // No server listens: the connection is refused.
        ForgetPinActivity activity = retrieve("me@mail.example");
        Dialog progress = ShadowDialog.getLatestDialog();
        // On failure the progress dialog still closes, a toast reports it, and the screen stays
        // open.
        idleUntil(() -> !progress.isShowing());
        assertEquals(activity.getString(R.string.failed_to_send_pin), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anotherEmailIsRefusedOnTheField() {
        ForgetPinActivity activity = retrieve("you@mail.example");
        EditText email = activity.findViewById(R.id.email_et);
        // A mismatched address is flagged on the field itself before any dialog is shown.
        assertEquals(activity.getString(R.string.email_not_match), String.valueOf(email.getError()));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
