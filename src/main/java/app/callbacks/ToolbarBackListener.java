package app.callbacks;

import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * A toolbar's navigation (up) click: does what the back key does, so the screen's own back
 * callback decides. kind is the number R8 gave this lambda among those it merged (11 is the
 * WhatsApp status grid's).
 */
public final class ToolbarBackListener implements View.OnClickListener {
    public final int kind;
    public final ComponentActivity activity;

    public ToolbarBackListener(int kind, ComponentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
