/*
 * Click handler for two buttons on the PIN screen, told apart by action. 0 sends a back press
 * through the activity's back-press dispatcher, and any other value opens ForgetPinActivity on top
 * of the PIN screen. Both branches first check that the captured activity is non-null.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.ForgetPinActivity;
import videodownloader.downloadvideo.azdownloader.PinActivity;

public final class PinClickListener implements View.OnClickListener {

    // 0: back press, otherwise: open the forgotten-PIN screen
    public final int action;
    public final PinActivity activity;

    public PinClickListener(PinActivity pinActivity, int action) {
        this.action = action;
        this.activity = pinActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PinActivity pinActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                // Going through the dispatcher lets registered back callbacks handle the press
                // before the activity's default back behaviour.
                pinActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                pinActivity.startActivity(new Intent(pinActivity, ForgetPinActivity.class));
                return;
        }
    }
}
