/*
 * Robolectric tests of FeedbackActivity's option list and send button. Ticking rows, typing a
 * message and sending must start an ACTION_SEND intent limited to mail apps. Its body must hold
 * the app version, the ticked option texts in adapter order, the message and the SDK level, and
 * the activity must finish. The second test checks that a tick belongs to its option and not to
 * the view holder that is reused for another row.
 */
package videodownloader.downloadvideo.azdownloader.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import videodownloader.downloadvideo.azdownloader.R;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void sendsTheTickedOptionsAndTheMessageToAMailApp() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView options = activity.findViewById(R.id.options_rv);
        // A manual measure and layout make the RecyclerView bind holders for the visible positions
        // now, so findViewHolderForAdapterPosition has rows to return.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        // Options 0 and 2 are ticked and option 1 is left clear, so the body check below also
        // shows that unticked options are left out.
        options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxOption).performClick();
        options.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkboxOption).performClick();
        ((EditText) activity.findViewById(R.id.message_input)).setText("It stops at 99%");

        activity.findViewById(R.id.send_btn).performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mailto: selector narrows the chooser to mail apps, while ACTION_SEND still carries
        // the address and text extras.
        assertEquals(Uri.parse("mailto:"), mail.getSelector().getData());
        assertArrayEquals(new String[]{"feedback@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is passed as the assertion message, so a failure prints the whole text.
        assertTrue(body, body.contains("App version: 0.1.3\n---------------\nDownloads fail\nA video does not play\nIt stops at 99%"));
        assertTrue(body.contains("Android SDK: 35"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRowRecycledForAnotherOptionKeepsTheTickOfTheOneItShowed() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView options = activity.findViewById(R.id.options_rv);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder first = options.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.checkboxOption).performClick();

        // Scrolling hands the first row's holder to the unticked second option.
        options.getAdapter().bindViewHolder(first, 1);

        // The asserts read the model list, not the checkbox: option 0 must stay selected, and
        // option 1 must not take on the tick the reused checkbox was showing.
        assertTrue(activity.feedbackOptions.get(0).selected);
        assertFalse(activity.feedbackOptions.get(1).selected);
    }
}
