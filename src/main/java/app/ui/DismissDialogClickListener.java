/*
 * Closes the bottom-sheet dialog chosen at construction whenever the attached view is clicked. The
 * clicked view is ignored, so one instance can serve any button on that sheet.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every kind ends by dismissing the held dialog. Kinds 0 and 1 first null-check it under
 * different labels.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
   public final int kind;
   public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

   /**
    * The dialog comes first and the kind second, the reverse of FeedbackOptionClickListener's
    * three-argument constructor.
    */
   public DismissDialogClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
      // Kinds other than 0 and 1 skip the labelled check, so a null dialog fails at dismiss
      // instead.
      switch(kind) {
      case 0:
         Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
         dialog.dismiss();
         break;
      case 1:
         Intrinsics.checkNotNullParameter(dialog, "$dialog");
         dialog.dismiss();
         break;
      default:
         dialog.dismiss();
      }

   }
}
