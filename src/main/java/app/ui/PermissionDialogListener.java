/*
 * Handles a button press on a permission dialog shown by HomeActivity by asking for a permission
 * again or sending the user to a settings screen. The kind given at construction picks the
 * permission: 0 for posting notifications, any other value for writing external storage. The
 * outcome depends only on kind and the current permission state, not on which button was pressed.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.permissionx.guolindev.PermissionMediator;

import videodownloader.downloadvideo.azdownloader.HomeActivity;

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
                    // The renewed request reports back through HomePermissionListener with kind 1,
                    // the notification branch.
                    new PermissionMediator(activity).permissions("android.permission.POST_NOTIFICATIONS").request(new HomePermissionListener(activity, 1));
                } else {
                    // The rationale check is false, for example, once the user has asked not to be
                    // prompted again, when only the settings screen can grant the permission.
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    // The package extra makes the settings screen open on this app's own
                    // notification page.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    activity.startActivity(intent);
                }
                return;
            default:
                // Same pattern for storage. When no rationale can be shown, the activity opens its
                // app-details settings page.
                if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // The storage request reports through HomePermissionListener with kind 2.
                    new PermissionMediator(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new HomePermissionListener(activity, 2));
                } else {
                    activity.openAppSettings();
                }
                return;
        }
    }
}
