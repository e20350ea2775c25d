package app.callbacks;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import videodownloader.downloadvideo.azdownloader.SaveWhatsAppActivity;

/**
 * Back on the WhatsApp status screens, chosen by kind. Kind 3 (the status grid) first leaves
 * selection mode and only then closes the screen; kind 4 (the status tutorial) closes it.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final AppCompatActivity activity;
    public final int kind;

    public BackPressedCallback(AppCompatActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 3: {
                SaveWhatsAppActivity saveWhatsAppActivity = (SaveWhatsAppActivity) activity;
                if (saveWhatsAppActivity.selectionMode) {
                    saveWhatsAppActivity.toggleSelectionMode();
                } else {
                    saveWhatsAppActivity.finish();
                }
                break;
            }
            default:
                activity.finish();
        }
    }
}
