/*
 * Each start through invoke builds a fresh copy via create that carries the same dialog and
 * activity with the new completion. It then runs invokeSuspend on that copy at once and returns
 * Unit directly, discarding what the copy returned.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import videodownloader.downloadvideo.azdownloader.ForgetPinActivity;
import videodownloader.downloadvideo.azdownloader.R;

/**
 * Closes the given dialog and shows a short failure toast. It never suspends and completes with
 * the unit value.
 */
public final class ShowPinFailedToastCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final androidx.appcompat.app.AlertDialog dialog;
   public final ForgetPinActivity activity;

   /** The form forgetPin runs: the coroutine machinery gives the completion. */
   public ShowPinFailedToastCoroutine(androidx.appcompat.app.AlertDialog dialog, ForgetPinActivity activity) {
      // Passing a null completion leaves this instance as a template. create later supplies the
      // real continuation for each run.
      this(dialog, null, activity);
   }

   public ShowPinFailedToastCoroutine(androidx.appcompat.app.AlertDialog dialog, kotlin.coroutines.Continuation completion, ForgetPinActivity activity) {
      super(2, completion);
      this.dialog = dialog;
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // The scope value is ignored; only the completion differs from this instance.
      return new ShowPinFailedToastCoroutine(this.dialog, completion, this.activity);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ShowPinFailedToastCoroutine coroutine = (ShowPinFailedToastCoroutine) this.create(scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume value is rethrown here, so in that case the dialog stays open and no toast
      // appears.
      kotlin.ResultKt.throwOnFailure(result);
      // Dismissal comes first, so the dialog is already closed when the toast is shown. The
      // activity then serves as the toast's context and supplies the message text.
      this.dialog.dismiss();
      Context context = this.activity;
      Toast.makeText(context, context.getString(R.string.failed_to_send_pin), Toast.LENGTH_SHORT).show();
      return kotlin.Unit.INSTANCE;
   }
}
