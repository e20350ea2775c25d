/*
 * Callers pass the completion directly to the constructor. invoke makes a fresh copy through
 * create, runs its invokeSuspend at once and returns Unit whatever that call gave back.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import videodownloader.downloadvideo.azdownloader.R;
import videodownloader.downloadvideo.azdownloader.WhatsAppPlayerActivity;

/**
 * Coroutine body that shows a short "saved to gallery" toast. It never suspends and always
 * completes with the unit value.
 */
public final class ShowSavedToastCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final WhatsAppPlayerActivity activity;

   /**
    * Unlike the PIN coroutines, this class has no constructor without a completion.
    */
   public ShowSavedToastCoroutine(WhatsAppPlayerActivity activity, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new ShowSavedToastCoroutine(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ShowSavedToastCoroutine coroutine = (ShowSavedToastCoroutine) this.create(scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume value is rethrown here, so no toast appears in that case.
      kotlin.ResultKt.throwOnFailure(result);
      Context context = this.activity;
      // The activity is both the toast's context and the source of the message string.
      Toast.makeText(context, context.getString(R.string.saved_to_gallery), Toast.LENGTH_SHORT).show();
      return kotlin.Unit.INSTANCE;
   }
}
