/*
 * Dialog button handler with two unrelated uses, chosen by type. Type 0 closes the dialog and goes
 * back from the forgot-PIN activity. Any other type declines a WebView's pending HTTP
 * authentication. target must match the class its type expects, or the cast throws
 * ClassCastException.
 */
package app.ui;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.ForgetPinActivity;

public final class ForgetPinDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Holds a ForgetPinActivity for type 0 and an HttpAuthHandler for every other type.
     */
    public final Object target;

    public ForgetPinDialogListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            // Type 0 closes the dialog before pressing back on the activity.
            case 0:
                ForgetPinActivity forgetPinActivity = (ForgetPinActivity) target;
                Intrinsics.checkNotNullParameter(forgetPinActivity, "this$0");
                dialogInterface.dismiss();
                forgetPinActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            // Any other type cancels the WebView's HTTP authentication request held in target.
            default:
                HttpAuthHandler httpAuthHandler = (HttpAuthHandler) target;
                Intrinsics.checkNotNullParameter(httpAuthHandler, "$handler");
                // Cancelling declines to send credentials for the request that is waiting on this
                // handler.
                httpAuthHandler.cancel();
                return;
        }
    }
}
