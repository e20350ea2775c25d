/*
 * Re-checks after every edit whether the watched screen's button may be pressed, so the button's
 * enabled state follows the e-mail fields as they change. kind selects the screen; the activity is
 * stored as an Object and cast when text changes.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import videodownloader.downloadvideo.azdownloader.BackupEmailActivity;
import videodownloader.downloadvideo.azdownloader.ForgetPinActivity;

/**
 * Watches the e-mail fields of two screens and enables their button only while the fields hold
 * text. Kind 2: BackupEmailActivity (both fields, Save); kind 3: ForgetPinActivity (the field,
 * Retrieve).
 */
public final class InputTextWatcher implements TextWatcher {
    public final Object activity;
    public final int kind;

    public InputTextWatcher(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Every kind other than 2 is taken as the forgotten-PIN screen, and the cast throws
        // ClassCastException if the activity does not match the kind.
        if (this.kind == 2) {
            BackupEmailActivity backupEmailActivity = (BackupEmailActivity) this.activity;
            // Both fields must hold at least one character. Only the length is checked, so a lone
            // space also enables Save.
            backupEmailActivity.binding.saveBtn.setEnabled(backupEmailActivity.binding.enterEmailEt.length() > 0
                    && backupEmailActivity.binding.confirmEmailEt.length() > 0);
        } else {
            ForgetPinActivity forgetPinActivity = (ForgetPinActivity) this.activity;
            forgetPinActivity.binding.retrieveBtn.setEnabled(forgetPinActivity.binding.emailEt.length() > 0);
        }
    }
}
