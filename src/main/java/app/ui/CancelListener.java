package app.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import app.browser.BrowserFragment;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.HomeActivity;

/**
 * The target's type depends on kind: 0 is HomeActivity, 1 is BrowserFragment, 2 is
 * SslErrorHandler, and any other value is kotlin.jvm.functions.Function0. A mismatched pair throws ClassCastException.
 */
public final class CancelListener implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
   public final int kind;
   public final Object target;

   public CancelListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /** The browser's page-tools dialog (kind 1) ends its work when dismissed, as on cancel. */
   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      onCancel(dialogInterface);
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0: {
         HomeActivity homeActivity = (HomeActivity) target;
         Intrinsics.checkNotNullParameter(homeActivity, "this$0");
         homeActivity.requestRequiredPermissions();
         break;
      }
      case 1: {
         BrowserFragment fragment = (BrowserFragment) target;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // A null token removes every pending callback and message on this handler, not only those
         // posted for the dialog.
         fragment.mainHandler.removeCallbacksAndMessages(null);
         break;
      }
      case 2: {
         SslErrorHandler handler = (SslErrorHandler) target;
         Intrinsics.checkNotNullParameter(handler, "$handler");
         // Cancelling the handler aborts the load that raised the SSL error instead of proceeding.
         handler.cancel();
         break;
      }
      default: {
         kotlin.jvm.functions.Function0 onCancel = (kotlin.jvm.functions.Function0) target;
         Intrinsics.checkNotNullParameter(onCancel, "$onCancel");
         onCancel.invoke();
      }
      }

   }
}
