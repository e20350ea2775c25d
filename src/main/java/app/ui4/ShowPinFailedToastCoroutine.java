package app.ui4;

import android.content.Context;
import android.widget.Toast;

import videodownloader.downloadvideo.azdownloader.ForgetPinActivity;
import videodownloader.downloadvideo.azdownloader.R;

/**
 * Closes the given dialog and shows a short failure toast. It never suspends and completes with
 * the unit value.
 */
public final class ShowPinFailedToastCoroutine extends ig.h_2 implements og.e_2 {
   public final androidx.appcompat.app.j_2 dialog;
   public final ForgetPinActivity activity;

   public ShowPinFailedToastCoroutine(androidx.appcompat.app.j_2 dialog, gg.d_2 completion, ForgetPinActivity activity) {
      super(2, completion);
      this.dialog = dialog;
      this.activity = activity;
   }

   @Override
   public final gg.d_2 a(Object value, gg.d_2 completion) {
      return new ShowPinFailedToastCoroutine(this.dialog, completion, this.activity);
   }

   @Override
   public final Object i(Object scope, Object completion) {
      ShowPinFailedToastCoroutine coroutine = (ShowPinFailedToastCoroutine) this.a(scope, (gg.d_2) completion);
      cg.y_2 unit = cg.y_2.a;
      coroutine.q(unit);
      return unit;
   }

   @Override
   public final Object q(Object result) {
      hg.a_2 state = hg.a_2.COROUTINE_SUSPENDED;
      sf.c_2.j1(result);
      this.dialog.dismiss();
      Context context = this.activity;
      // 0 is Toast.LENGTH_SHORT.
      Toast.makeText(context, context.getString(R.string.failed_to_send_pin), 0).show();
      return cg.y_2.a;
   }
}
