/*
 * Drives the PIN entry through state kept on PinActivity: enteredPin, filledDots, the modifyingPin
 * and settingNewPin flags, newPin, confirmedPin and attempts. Each digit is added to enteredPin
 * and the dots are redrawn; the fourth digit hands the PIN to onPinEntered, which clears the entry
 * and acts by mode. Modify mode moves into setup, setup asks twice and then stores the PIN, and
 * unlock compares with the stored PIN. A PIN entered for a move-to-private request sends the
 * video's extras back as the result.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.davidmiguel.numberkeyboard.NumberKeyboardListener;

import java.util.List;

import videodownloader.downloadvideo.azdownloader.BackupEmailActivity;
import videodownloader.downloadvideo.azdownloader.PinActivity;
import videodownloader.downloadvideo.azdownloader.PrivateVideosActivity;
import videodownloader.downloadvideo.azdownloader.R;

/**
 * The PIN screen's keyboard. Digits fill the four dots; a full PIN is then set (typed twice),
 * checked against the stored one, or, when modifying, checked first and then set anew.
 */
public final class PinKeyboardListener implements NumberKeyboardListener {

    public static final int PIN_LENGTH = 4;

    public final PinActivity activity;
    public final List dots;

    public PinKeyboardListener(PinActivity pinActivity, List dots) {
        this.activity = pinActivity;
        this.dots = dots;
    }

    @Override
    public final void onNumberClicked(int number) {
        PinActivity pinActivity = this.activity;
        // Digits after the fourth are ignored until the entry is cleared.
        if (pinActivity.enteredPin.length() >= PIN_LENGTH) {
            return;
        }
        // The int digit is appended as text: "12" plus 3 becomes "123", and three dots are filled.
        pinActivity.enteredPin = pinActivity.enteredPin + number;
        pinActivity.filledDots = pinActivity.enteredPin.length();
        pinActivity.updateDots(this.dots);
        // Reaching exactly four digits submits; the length check above keeps this from firing
        // twice.
        if (pinActivity.enteredPin.length() == PIN_LENGTH) {
            onPinEntered(pinActivity.enteredPin);
        }
    }

    /** Hidden on this keyboard. */
    @Override
    public final void onLeftAuxButtonClicked() {
    }

    /** Backspace: drops the last digit. */
    @Override
    public final void onRightAuxButtonClicked() {
        PinActivity pinActivity = this.activity;
        if (pinActivity.enteredPin.length() == 0) {
            return;
        }
        pinActivity.enteredPin = pinActivity.enteredPin.substring(0, pinActivity.enteredPin.length() - 1);
        pinActivity.filledDots = pinActivity.enteredPin.length();
        pinActivity.updateDots(this.dots);
    }

    private void onPinEntered(String pin) {
        PinActivity pinActivity = this.activity;
        // Clearing first makes each outcome, accepted or refused, start the next entry from empty
        // dots.
        clearDots();
        if (pinActivity.modifyingPin) {
            // Modify: the current PIN first, then the new one as in setup.
            if (pin.equals(pinActivity.getUserPreferences().getPin())) {
                // The flags switch so that the next four digits go to the setup branch below as
                // the new PIN.
                pinActivity.modifyingPin = false;
                pinActivity.settingNewPin = true;
                setHeader(R.string.set_pin);
            } else {
                refuse();
            }
        } else if (pinActivity.settingNewPin) {
            // An empty newPin marks the first of the two entries, so setup relies on newPin being
            // empty when it begins.
            if (pinActivity.newPin.length() == 0) {
                pinActivity.newPin = pin;
                setHeader(R.string.confirm_pin);
                return;
            }
            pinActivity.confirmedPin = pin;
            // On a mismatch both entries are reset and setup starts again from its first entry.
            if (!pinActivity.confirmedPin.equals(pinActivity.newPin)) {
                pinActivity.newPin = "";
                pinActivity.confirmedPin = "";
                setHeader(R.string.set_pin);
                Toast.makeText(pinActivity, pinActivity.getString(R.string.pin_not_match), Toast.LENGTH_SHORT).show();
                return;
            }
            pinActivity.getUserPreferences().setPin(pinActivity.newPin);
            // The result is set before finish, so the activity that asked for the PIN receives it
            // once this activity closes.
            returnMoveToPrivate();
            Intent intent = new Intent(pinActivity, BackupEmailActivity.class);
            intent.putExtra("pin_key", pinActivity.newPin);
            pinActivity.startActivity(intent);
            pinActivity.finish();
        } else if (pin.equals(pinActivity.getUserPreferences().getPin())) {
            // A move-to-private request closes with its result; otherwise a correct PIN opens the
            // private videos.
            if (!returnMoveToPrivate()) {
                pinActivity.startActivity(new Intent(pinActivity, PrivateVideosActivity.class));
            }
            pinActivity.finish();
        } else {
            refuse();
        }
    }

    /**
     * A PIN asked for to move a video to private gives RESULT_OK back, with the video's
     * "video_id" and "video_url" extras.
     */
    private boolean returnMoveToPrivate() {
        PinActivity pinActivity = this.activity;
        Intent intent = pinActivity.getIntent();
        if (intent == null || !"move_to_private".equals(intent.getAction())) {
            return false;
        }
        // Every extra of the incoming intent is copied into the result, which carries the video id
        // and URL back.
        pinActivity.setResult(Activity.RESULT_OK, new Intent().putExtras(intent));
        return true;
    }

    private void refuse() {
        PinActivity pinActivity = this.activity;
        // attempts is only incremented here; nothing in this listener reads it.
        pinActivity.attempts++;
        Toast.makeText(pinActivity, pinActivity.getString(R.string.wrong_pin), Toast.LENGTH_SHORT).show();
    }

    private void clearDots() {
        this.activity.enteredPin = "";
        this.activity.filledDots = 0;
        this.activity.updateDots(this.dots);
    }

    private void setHeader(int resId) {
        this.activity.binding.pinHeaderTv.setText(resId);
    }
}
