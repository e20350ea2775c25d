package videodownloader.downloadvideo.azdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import app.stream.AppComponentProvider;
import app.value.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class WhatsappTutorialActivityTest {

    @Test
    public void thePickedStatusesFolderIsKeptAndItsVideosShown() {
        WhatsappTutorialActivity activity = Robolectric.buildActivity(WhatsappTutorialActivity.class).setup().get();
        shadowOf(activity.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "primary", new File("/storage/emulated/0"), "Internal storage", UserHandle.getUserHandleForUid(0), "mounted")
                .setIsPrimary(true).setIsEmulated(true).build());
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.continue_btn).performClick();

        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        assertTrue(picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString().endsWith("/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"));
        Uri folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AStatuses");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(folder));

        UserPreferences preferences = AppComponentProvider.fromContext(activity).userPreferencesProvider.get();
        assertEquals(folder.toString(), preferences.getSavedWhatsAppStatusesUri());
        assertEquals(folder, RuntimeEnvironment.getApplication().getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(SaveWhatsAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openWhatsAppSaysWhenItIsNotInstalled() {
        WhatsappTutorialActivity activity = Robolectric.buildActivity(WhatsappTutorialActivity.class).setup().get();
        activity.findViewById(R.id.open_whatsapp_btn).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }
}
