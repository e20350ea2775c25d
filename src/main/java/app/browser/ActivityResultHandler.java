package app.browser;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import videodownloader.downloadvideo.azdownloader.SaveWhatsAppActivity;
import videodownloader.downloadvideo.azdownloader.WhatsappTutorialActivity;

/**
 * Result of the system folder picker that WhatsappTutorialActivity opens (kind 14): the picked
 * statuses folder is kept across restarts, saved, and its videos are shown.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final WhatsappTutorialActivity activity;

    public ActivityResultHandler(int kind, WhatsappTutorialActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        WhatsappTutorialActivity activity = this.activity;
        Intent data = result.getData();
        // A cancelled picker changes nothing.
        if (result.getResultCode() != android.app.Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri treeUri = data.getData();
        // Without a persisted grant the folder can't be read after the app restarts.
        activity.getContentResolver().takePersistableUriPermission(treeUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.userPreferences.setSavedWhatsAppStatusesUri(treeUri.toString());
        activity.startActivity(new Intent(activity, SaveWhatsAppActivity.class));
        activity.finish();
    }
}
