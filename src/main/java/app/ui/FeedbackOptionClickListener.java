/*
 * Click handler for the home screen's feedback bottom sheet options, with the action picked by
 * kind: 0 launches the tutorial through the activity's permissionLauncher, 1 dismisses the sheet
 * and asks for the required permissions, 2 opens the rate screen and any other value opens the
 * feedback screen. Every branch dismisses the sheet; only kind 1 does it before acting, the others
 * after starting their activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.HomeActivity;
import videodownloader.downloadvideo.azdownloader.feedback.FeedbackActivity;
import videodownloader.downloadvideo.azdownloader.feedback.RateActivity;
import videodownloader.downloadvideo.azdownloader.tutorial.TutorialActivity;

public final class FeedbackOptionClickListener implements View.OnClickListener {
   /**
    * Fixed at 1 by the two-argument constructor, chosen by the caller in the three-argument one.
    */
   public final int kind;
   public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
   public final HomeActivity activity;

   /**
    * This form always selects kind 1, dismiss then request permissions.
    */
   public FeedbackOptionClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, HomeActivity activity) {
      this.kind = 1;
      this.dialog = dialog;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      // Only dismiss is called on it, so the wider AppCompatDialog type is enough.
      androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
      HomeActivity activity = this.activity;
      Intent intent;
      switch(kind) {
      case 0:
         Intrinsics.checkNotNullParameter(activity, "this$0");
         Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
         intent = new Intent(activity, TutorialActivity.class);
         // Started through permissionLauncher rather than startActivity, so its result reaches the
         // launcher's callback.
         activity.permissionLauncher.launch(intent);
         dialog.dismiss();
         break;
      case 1:
         Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Dismissed first, so the sheet is gone before any permission prompt appears.
         dialog.dismiss();
         activity.requestRequiredPermissions();
         break;
      case 2:
         Intrinsics.checkNotNullParameter(activity, "this$0");
         Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
         intent = new Intent(activity, RateActivity.class);
         activity.startActivity(intent);
         dialog.dismiss();
         break;
      default:
         Intrinsics.checkNotNullParameter(activity, "this$0");
         Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
         intent = new Intent(activity, FeedbackActivity.class);
         activity.startActivity(intent);
         dialog.dismiss();
      }

   }

   /**
    * HomeNavigationListener uses kind 2 for the good button and kind 3 for the needs-improvement
    * button.
    */
   public FeedbackOptionClickListener(HomeActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.dialog = dialog;
   }
}
