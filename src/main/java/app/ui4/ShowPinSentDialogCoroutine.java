package app.ui4;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import od.c1_2;

import videodownloader.downloadvideo.azdownloader.ForgetPinActivity;
import videodownloader.downloadvideo.azdownloader.R;

/**
 * Shows the PIN-sent alert, then dismisses the dialog it was given. It never suspends.
 */
public final class ShowPinSentDialogCoroutine extends ig.h_2 implements og.e_2 {
   public final androidx.appcompat.app.j_2 dialog;
   public final ForgetPinActivity activity;

   public ShowPinSentDialogCoroutine(androidx.appcompat.app.j_2 dialog, gg.d_2 completion, ForgetPinActivity activity) {
      super(2, completion);
      this.dialog = dialog;
      this.activity = activity;
   }

   @Override
   public final gg.d_2 a(Object value, gg.d_2 completion) {
      ForgetPinActivity activity = this.activity;
      return new ShowPinSentDialogCoroutine(this.dialog, completion, activity);
   }

   @Override
   public final Object i(Object scope, Object completion) {
      ShowPinSentDialogCoroutine coroutine = (ShowPinSentDialogCoroutine) this.a(scope, (gg.d_2) completion);
      cg.y_2 unit = cg.y_2.a;
      coroutine.q(unit);
      return unit;
   }

   @Override
   public final Object q(Object result) {
      hg.a_2 state = hg.a_2.COROUTINE_SUSPENDED;
      sf.c_2.j1(result);
      int flag = ForgetPinActivity.defaultFlag;
      Context context = this.activity;
      context.getClass();
      androidx.appcompat.app.i_2 builder = new androidx.appcompat.app.i_2(context)
            .setTitle(context.getString(R.string.pin_sent_title));
      String message = context.getString(R.string.pint_sent_message);
      builder.a.g = message;
      builder.a(context.getString(R.string.action_ok), new ForgetPinDialogListener(0, context));
      Dialog alertDialog = builder.create();
      c1_2.t(alertDialog, "alertDialog.setTitle(get\u2026()\n            }.create()");
      Window window = alertDialog.getWindow();
      if (window != null) {
         // 2 is SOFT_INPUT_STATE_HIDDEN, so the keyboard stays hidden when the alert opens.
         window.setSoftInputMode(2);
      }

      // The new alert is shown before the old dialog is dismissed, so no gap appears between the
      // two.
      alertDialog.show();
      this.dialog.dismiss();
      return cg.y_2.a;
   }
}
