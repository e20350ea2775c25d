package app.ui4;

import android.content.DialogInterface;
import android.content.Intent;

import callbacks.PermissionCallback;

import permissions.PermissionRequest;

import videodownloader.downloadvideo.azdownloader.HomeActivity;

/**
 * Handles a click on a permission dialog. Kind 0 covers notifications; any other kind covers
 * storage.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final HomeActivity activity;

    public PermissionDialogListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        HomeActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Ask again while a rationale may be shown, otherwise open the app's notification settings
                if (activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    new PermissionRequest(activity).permission("android.permission.POST_NOTIFICATIONS").request(new PermissionCallback(4));
                } else {
                    // No rationale can be shown, so the system prompt will not appear again. The
                    // settings screen is the only way left, and the package extra picks this app's
                    // page.
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    activity.startActivity(intent);
                }
                return;
            default:
                // Same pattern for storage. When no rationale can be shown, the activity handles
                // the denial itself instead of opening settings.
                if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    new PermissionRequest(activity).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new PermissionCallback(3));
                } else {
                    activity.onStoragePermissionDenied();
                }
                return;
        }
    }
}
