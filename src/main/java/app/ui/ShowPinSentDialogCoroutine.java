/*
 * create clones this body with the same dialog and activity plus the given completion. invoke runs
 * the clone straight away and returns Unit. invokeSuspend builds a fresh alert whose OK button
 * gets a ForgetPinDialogListener of kind 0 bound to the activity, then retires the dialog it was
 * handed.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.ForgetPinActivity;
import videodownloader.downloadvideo.azdownloader.R;

/**
 * Shows the PIN-sent alert, then dismisses the dialog it was given. It never suspends.
 */
public final class ShowPinSentDialogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final androidx.appcompat.app.AlertDialog dialog;
   public final ForgetPinActivity activity;

   /** The form forgetPin runs: the coroutine machinery gives the completion. */
   public ShowPinSentDialogCoroutine(androidx.appcompat.app.AlertDialog dialog, ForgetPinActivity activity) {
      // A null completion makes this a template; each run gets its own continuation through
      // create.
      this(dialog, null, activity);
   }

   public ShowPinSentDialogCoroutine(androidx.appcompat.app.AlertDialog dialog, kotlin.coroutines.Continuation completion, ForgetPinActivity activity) {
      super(2, completion);
      this.dialog = dialog;
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // The scope value is unused; the dialog and activity pass to the copy unchanged.
      return new ShowPinSentDialogCoroutine(this.dialog, completion, this.activity);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ShowPinSentDialogCoroutine coroutine = (ShowPinSentDialogCoroutine) this.create(scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume value is rethrown, so neither dialog is touched in that case.
      kotlin.ResultKt.throwOnFailure(result);
      Context context = this.activity;
      // Only a null check: a null activity throws here, before any alert is built.
      context.getClass();
      androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.pin_sent_title));
      String message = context.getString(R.string.pint_sent_message);
      builder.setMessage(message);
      // The listener receives the activity as a Context, so the OK button's action runs against
      // the same activity that owns both dialogs.
      builder.setPositiveButton(context.getString(R.string.action_ok), new ForgetPinDialogListener(0, context));
      Dialog alertDialog = builder.create();
      Intrinsics.checkNotNullExpressionValue(alertDialog, "alertDialog.setTitle(get\u2026()\n            }.create()");
      // The window is checked for null, and the keyboard setting is skipped when there is none.
      Window window = alertDialog.getWindow();
      if (window != null) {
         // The keyboard stays hidden when the alert opens.
         window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
      }

      // The new alert is shown before the old dialog is dismissed, so no gap appears between the
      // two.
      alertDialog.show();
      // The handed dialog is closed only after the new alert is visible.
      this.dialog.dismiss();
      return kotlin.Unit.INSTANCE;
   }
}
