package app.ui;

import android.view.View;

import app.browser.BrowserFragment;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.WhatsappTutorialActivity;

/**
 * Every kind ends by dismissing the held dialog. Kinds 0 and 1 first pass it to c1_2.u under
 * different labels.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
   public final int kind;
   public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

   public DismissDialogClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
      int flag;
      switch(kind) {
      case 0:
         flag = WhatsappTutorialActivity.noneValue;
         Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
         dialog.dismiss();
         break;
      case 1:
         flag = BrowserFragment.defaultFlag;
         Intrinsics.checkNotNullParameter(dialog, "$dialog");
         dialog.dismiss();
         break;
      default:
         dialog.dismiss();
      }

   }
}
