/*
 * Click handler for the tutorial screen's two buttons: one goes back through the activity's back
 * dispatcher, the other opens the messaging app by its package name or shows a toast when that
 * cannot be done.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;
import videodownloader.downloadvideo.azdownloader.WhatsappTutorialActivity;

/**
 * One listener serves two buttons, chosen by kind. Kind 0 calls activity.getOnBackPressedDispatcher().onBackPressed(); any other value
 * opens the messaging app.
 */
public final class TutorialClickListener implements View.OnClickListener {
   public final int kind;
   public final WhatsappTutorialActivity activity;

   public TutorialClickListener(WhatsappTutorialActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      WhatsappTutorialActivity activity = this.activity;
      switch(kind) {
      case 0:
         Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.getOnBackPressedDispatcher().onBackPressed();
         break;
      default:
         Intrinsics.checkNotNullParameter(activity, "this$0");

         try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, which leads to the not-installed toast.
            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            if (launchIntent != null) {
               activity.startActivity(launchIntent);
            } else {
               Toast.makeText(activity, activity.getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
            }
         } catch (Exception e) {
            // A failure while starting, such as ActivityNotFoundException, shows a separate error
            // toast instead of crashing the screen.
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.error_opening_whatsapp), Toast.LENGTH_SHORT).show();
         }
      }

   }
}
