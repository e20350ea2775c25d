/*
 * Callback for the home activity's permission requests and for one launched activity's result. A
 * denied request that includes POST_NOTIFICATIONS shows an alert offering to allow it. A denied
 * storage request shows either an explanation alert or, once the system no longer offers a
 * rationale, a custom dialog with steps and a settings button. The dialog buttons pass kind codes
 * to other listener classes; an activity result of RESULT_OK restarts the permission requests.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.HomeActivity;
import videodownloader.downloadvideo.azdownloader.R;

/**
 * Handles two kinds of callback. The permission result branches by kind: 1 handles notifications,
 * any other value handles storage. onActivityResult receives an activity result.
 */
public final class HomePermissionListener implements androidx.activity.result.ActivityResultCallback, com.permissionx.guolindev.callback.RequestCallback {
   /**
    * Picked by whoever registers this listener; onActivityResult ignores it.
    */
   public final int kind;
   public final HomeActivity activity;

   public HomePermissionListener(HomeActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onResult(boolean allGranted, List grantedList, List deniedList) {
      int kind = this.kind;
      HomeActivity activity = this.activity;
      switch (kind) {
      case 1: {
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Nothing is shown when everything was granted or when only other permissions were
         // denied.
         if (!allGranted && deniedList.contains("android.permission.POST_NOTIFICATIONS")) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity)
                  .setTitle(activity.getString(R.string.notification_permission_needed));
            String message = activity.getString(R.string.notification_explain_msg,
                  activity.getString(R.string.app_name));
            builder.setMessage(message);
            // Allow uses PermissionDialogListener kind 0 and cancel DismissDialogListener kind 2;
            // those codes select behavior inside those classes.
            builder.setPositiveButton(R.string.action_allow, new PermissionDialogListener(activity, 0))
                  .setNegativeButton(R.string.action_cancel, new DismissDialogListener(2)).create().show();
         }
         return;
      }
      default: {
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // A full grant ends the callback with no UI.
         if (!allGranted) {
            // Permission permanently denied: explain how to grant it in the system settings
            if (!activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
               // Not attached to a parent because the dialog hosts it through setView.
               View root = activity.getLayoutInflater()
                     .inflate(R.layout.dialog_storage_permission_settings, null, false);
               // missingId always holds the child being checked, so the exception names the first
               // absent one; e.g. close_btn present but header_cl absent reports header_cl.
               int missingId = R.id.close_btn;
               // Only the close and open-settings buttons are kept; the other children are checked
               // for presence only.
               View closeButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.close_btn);
               if (closeButton != null) {
                  missingId = R.id.header_cl;
                  if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.header_cl) != null) {
                     missingId = R.id.instruction_title_tv;
                     if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.instruction_title_tv) != null) {
                        missingId = R.id.open_settings_btn;
                        View openSettingsButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.open_settings_btn);
                        if (openSettingsButton != null) {
                           missingId = R.id.step1_ins_tv;
                           if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.step1_ins_tv) != null) {
                              missingId = R.id.step1_num_tv;
                              if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.step1_num_tv) != null) {
                                 missingId = R.id.step2_ins_tv;
                                 if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.step2_ins_tv) != null) {
                                    missingId = R.id.step2_num_tv;
                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.step2_num_tv) != null) {
                                       missingId = R.id.step3_ins_tv;
                                       if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.step3_ins_tv) != null) {
                                          missingId = R.id.step3_num_tv;
                                          if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.step3_num_tv) != null) {
                                             // The root must be a ConstraintLayout, or this cast
                                             // throws ClassCastException.
                                             ConstraintLayout layout = (ConstraintLayout) root;
                                             androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(activity)
                                                   .setView(layout).create();
                                             Intrinsics.checkNotNullExpressionValue(dialog,
                                                   "Builder(this)\n          \u2026                .create()");
                                             dialog.show();
                                             // Open settings goes to SwitchClickListener kind 0
                                             // with the dialog and activity; close goes to
                                             // DialogDismissListener kind 0.
                                             openSettingsButton.setOnClickListener(new SwitchClickListener(dialog, 0, activity));
                                             closeButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                                             return;
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
               // Reached only when a required child is missing; getResourceName turns the ID into
               // a readable name for the message.
               String resourceName = root.getResources().getResourceName(missingId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Reached when shouldShowRequestPermissionRationale is true, so a plain explanation
            // with an allow button is enough.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity)
                  .setTitle(activity.getString(R.string.storage_permission_needed));
            String message = activity.getString(R.string.storage_permission_explain);
            builder.setMessage(message);
            // Kinds 1 and 3 here keep the storage dialog's buttons apart from the notification
            // dialog's 0 and 2.
            builder.setPositiveButton(R.string.action_allow, new PermissionDialogListener(activity, 1))
                  .setNegativeButton(R.string.action_cancel, new DismissDialogListener(3)).create().show();
         }
         return;
      }
      }
   }

   @Override
   public final void onActivityResult(Object value) {
      // Unchecked cast; the launcher this is registered with must deliver an ActivityResult.
      ActivityResult result = (ActivityResult) value;
      HomeActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(result, "result");
      // Only RESULT_OK requests the permissions again. Any other value does nothing.
      if (result.getResultCode() == Activity.RESULT_OK) {
         activity.requestRequiredPermissions();
      }

   }
}
