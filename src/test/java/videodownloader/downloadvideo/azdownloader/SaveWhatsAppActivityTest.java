/*
 * Runs the status saver activity against a document tree served by a ContentProvider and a second
 * provider that records MediaStore inserts. The @Before method registers both providers under
 * their authorities, gives each document a byte supplier and the first two insert rows their
 * output streams, and stores the tree URI in user preferences. Each test builds the activity, lays
 * out its grid with row() to get holders, and then clicks, long-presses, saves or presses back.
 * The checks cover the toolbar title, the adapter's selection, the inserted names, the copied
 * bytes and the started intents.
 */
package videodownloader.downloadvideo.azdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import app.stream.AppComponentProvider;
import app.value.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class SaveWhatsAppActivityTest {
    /** A statuses folder seen through the system folder picker: three videos and a subfolder. */
    static final class Statuses extends ContentProvider {
        /**
         * Four children, of which "sub" is reported as a directory, so the activity is expected to
         * list three videos.
         */
        static final String[] IDS = {"a.mp4", "b.mp4", "c.mp4", "sub"};

        /**
         * A URI ending in /children lists one id per row in IDS order; any other URI is one
         * document, answered in the first projection column only, so callers must ask for one
         * column at a time.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().endsWith("/children")) {
                for (String id : IDS) cursor.addRow(new Object[]{id});
                return cursor;
            }
            String id = DocumentsContract.getDocumentId(uri);
            String column = projection[0];
            // The MIME column gives the directory type for "sub" and video/mp4 for the rest; any
            // other column gets the id.
            cursor.addRow(new Object[]{column.equals(DocumentsContract.Document.COLUMN_MIME_TYPE)
                    ? (id.equals("sub") ? DocumentsContract.Document.MIME_TYPE_DIR : "video/mp4") : id});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Takes the MediaStore inserts; Robolectric's own media fake refuses videos under Download/. */
    static final class Downloads extends ContentProvider {
        /**
         * Display names in insert order; the returned row number counts from 1, which ties the
         * first insert to saved1 and the second to saved2.
         */
        final List<String> names = new ArrayList<>();

        @Override public Uri insert(Uri uri, ContentValues values) {
            names.add(values.getAsString("_display_name"));
            return Uri.parse("content://media/external/downloads/" + names.size());
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Downloads downloads = new Downloads();
    private final ByteArrayOutputStream saved1 = new ByteArrayOutputStream();
    private final ByteArrayOutputStream saved2 = new ByteArrayOutputStream();

    @Before
    public void statusesFolderOfThreeVideos() {
        Statuses statuses = new Statuses();
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // Tree and document URIs use the test.statuses authority registered below; each document,
        // "sub" included, yields the bytes "video " followed by its id.
        Uri tree = DocumentsContract.buildTreeDocumentUri("test.statuses", "statuses");
        for (String id : Statuses.IDS) {
            byte[] bytes = ("video " + id).getBytes();
            resolver.registerInputStreamSupplier(DocumentsContract.buildDocumentUriUsingTree(tree, id), () -> new ByteArrayInputStream(bytes));
        }
        // attachInfo sets the provider's authority before it is registered under the same name.
        ProviderInfo info = new ProviderInfo();
        info.authority = "test.statuses";
        statuses.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal("test.statuses", statuses);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, downloads);
        // Only rows 1 and 2 get streams, enough for the two saved videos in the first test.
        resolver.registerOutputStream(Uri.parse("content://media/external/downloads/1"), saved1);
        resolver.registerOutputStream(Uri.parse("content://media/external/downloads/2"), saved2);
        // Saves the tree URI as the chosen statuses folder in user preferences.
        UserPreferences preferences = AppComponentProvider.fromContext(RuntimeEnvironment.getApplication())
                .userPreferencesProvider.get();
        preferences.setSavedWhatsAppStatusesUri(tree.toString());
    }

    /**
     * Measuring with 0 specs (unspecified) and laying out at 1000x4000 makes the grid create
     * holders; the result is null for a position that got none.
     */
    private RecyclerView.ViewHolder row(SaveWhatsAppActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.thumb_rv);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 4000);
        return grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsTheFolderVideosAndSavesTheSelectionIntoDownloads() throws InterruptedException {
        SaveWhatsAppActivity activity = Robolectric.buildActivity(SaveWhatsAppActivity.class).setup().get();
        // Three rather than four: the directory child is not listed.
        assertEquals(3, activity.videoAdapter.getItemCount());

        // A long press enters selection mode with the first video, and a tap in that mode adds the
        // third, giving "2 selected".
        row(activity, 0).itemView.performLongClick();
        row(activity, 2).itemView.performClick();
        assertEquals("2 selected", activity.getSupportActionBar().getTitle());

        // Saving finishes asynchronously; the loop waits up to about 2 s (100 rounds of 20 ms),
        // idling the main looper, until a toast appears.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
        // Inserts follow position order a then c, so a's bytes land in saved1 and c's in saved2,
        // and selection mode ends after the save.
        assertEquals(List.of("a.mp4", "c.mp4"), downloads.names);
        assertArrayEquals("video a.mp4".getBytes(), saved1.toByteArray());
        assertArrayEquals("video c.mp4".getBytes(), saved2.toByteArray());
        assertFalse(activity.selectionMode);
    }

    @Test
    public void backLeavesSelectionModeBeforeClosing() {
        SaveWhatsAppActivity activity = Robolectric.buildActivity(SaveWhatsAppActivity.class).setup().get();
        row(activity, 1).itemView.performLongClick();
        assertEquals("1 selected", activity.getSupportActionBar().getTitle());

        // The first back press only leaves selection mode and restores the title; the second
        // finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.selectionMode);
        assertEquals("Status saver for WhatsApp", activity.getSupportActionBar().getTitle());
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapPlaysTheStatus() {
        SaveWhatsAppActivity activity = Robolectric.buildActivity(SaveWhatsAppActivity.class).setup().get();
        // Outside selection mode a tap starts the player with the video's name and its document
        // URI under the tree.
        row(activity, 1).itemView.performClick();

        android.content.Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WhatsAppPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("b.mp4", play.getStringExtra("video_name"));
        assertTrue(play.getStringExtra("video_uri_key").endsWith("/document/b.mp4"));
    }

    @Test
    public void aRowRecycledForAnUnselectedVideoKeepsTheSelection() {
        SaveWhatsAppActivity activity = Robolectric.buildActivity(SaveWhatsAppActivity.class).setup().get();
        RecyclerView.ViewHolder first = row(activity, 0);
        first.itemView.performLongClick();

        // Scrolling hands the selected first row's holder to the third video.
        activity.videoAdapter.bindViewHolder(first, 2);

        // Selection is kept by adapter position, not by holder, so binding the selected holder to
        // position 2 leaves the count and the set at position 0.
        assertEquals("1 selected", activity.getSupportActionBar().getTitle());
        assertEquals(java.util.Set.of(0), activity.videoAdapter.selectedPositions);
    }
}
