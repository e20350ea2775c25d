package app.ui4;

import android.content.Context;
import android.widget.Toast;

import videodownloader.downloadvideo.azdownloader.R;
import videodownloader.downloadvideo.azdownloader.WhatsAppPlayerActivity;

/**
 * Coroutine body that shows a short "saved to gallery" toast. It never suspends and always
 * completes with the unit value.
 */
public final class ShowSavedToastCoroutine extends ig.h_2 implements og.e_2 {
   public final WhatsAppPlayerActivity activity;

   public ShowSavedToastCoroutine(WhatsAppPlayerActivity activity, gg.d_2 completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final gg.d_2 a(Object value, gg.d_2 completion) {
      return new ShowSavedToastCoroutine(this.activity, completion);
   }

   @Override
   public final Object i(Object scope, Object completion) {
      ShowSavedToastCoroutine coroutine = (ShowSavedToastCoroutine) this.a(scope, (gg.d_2) completion);
      cg.y_2 unit = cg.y_2.a;
      coroutine.q(unit);
      return unit;
   }

   @Override
   public final Object q(Object result) {
      hg.a_2 state = hg.a_2.COROUTINE_SUSPENDED;
      sf.c_2.j1(result);
      Context context = this.activity;
      // 0 is Toast.LENGTH_SHORT.
      Toast.makeText(context, context.getString(R.string.saved_to_gallery), 0).show();
      return cg.y_2.a;
   }
}
