/*
 * Starts the status player on a content URI and checks its save and share menu actions. For
 * saving, the shadow resolver supplies the status bytes, and a registered provider records the
 * MediaStore insert and returns one fixed row whose output stream captures the copy. After the
 * menu click, the test polls for the toast, then compares the copied bytes with the source and
 * checks the insert's target and values. For sharing, it reads the intent that the menu action
 * starts.
 */
package videodownloader.downloadvideo.azdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppPlayerActivityTest {
    /** Takes the MediaStore insert; Robolectric's own media fake refuses videos under Download/. */
    static final class Downloads extends ContentProvider {
        /**
         * Row returned by every insert; the save test registers its output stream under this same
         * URI.
         */
        static final Uri ROW = Uri.parse("content://media/external/downloads/1");
        /**
         * Target and values of the last insert, null until one happens.
         */
        Uri insertedInto;
        ContentValues values;

        @Override public Uri insert(Uri uri, ContentValues values) {
            insertedInto = uri;
            this.values = values;
            return ROW;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * No provider serves this authority; the save test gives it bytes through the shadow resolver
     * instead.
     */
    private static final Uri STATUS = Uri.parse("content://com.whatsapp.test/statuses/a.mp4");

    private WhatsAppPlayerActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhatsAppPlayerActivity.class)
                .putExtra("video_uri_key", STATUS.toString())
                .putExtra("video_name", "a.mp4");
        return Robolectric.buildActivity(WhatsAppPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void savesThePlayedStatusIntoDownloads() throws Exception {
        // Five known bytes, compared with the copy after saving.
        byte[] bytes = {1, 2, 3, 4, 5};
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ShadowContentResolver shadowResolver = shadowOf(resolver);
        shadowResolver.registerInputStream(STATUS, new ByteArrayInputStream(bytes));
        Downloads downloads = new Downloads();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, downloads);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowResolver.registerOutputStream(Downloads.ROW, saved);

        WhatsAppPlayerActivity activity = start();
        // The player is handed the status URI itself, not a copy.
        assertEquals(STATUS, activity.player.getCurrentMediaItem().localConfiguration.uri);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Waits up to about 2 s (100 rounds of 20 ms), idling the main looper each round, for the
        // save to post its toast.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(bytes, saved.toByteArray());
        // The insert targets the Downloads collection, keeps the status's file name, and puts it
        // under a relative path in Download/.
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, downloads.insertedInto);
        assertEquals("a.mp4", downloads.values.getAsString("_display_name"));
        assertEquals("Download/AzVideoDownloader", downloads.values.getAsString("relative_path"));
    }

    @Test
    public void sharesTheStatusToWhatsApp() {
        WhatsAppPlayerActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_share);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("video/*", sent.getType());
        assertEquals(STATUS, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
