/*
 * Binds one of two screens that share a root and a toolbar. The eight middle constructor arguments
 * are positional, and each slot is cast to a different type depending on the kind, so callers must
 * pass the views in the order the fields are assigned or a cast throws ClassCastException. Only
 * the fields of the chosen screen are filled.
 */
package layouts;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.davidmiguel.numberkeyboard.NumberKeyboard;

/**
 * View binding of the two PIN-area screens, told apart by the last constructor argument: 5 is
 * activity_backup_email (BackupEmailActivity), 6 is activity_pin (PinActivity). The fields of the
 * other kind stay null.
 */
public final class PinBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;

    // kind 5: activity_backup_email
    public EditText confirmEmailEt;
    public TextView confirmEmailTv;
    public EditText enterEmailEt;
    public TextView enterEmailTv;
    public TextView explanationTv;
    public ConstraintLayout layout;
    public TextView pinTv;
    public Button saveBtn;

    // kind 6: activity_pin
    public ImageView dot1;
    public ImageView dot2;
    public ImageView dot3;
    public ImageView dot4;
    public Button forgotBtn;
    public LinearLayout llDots;
    public NumberKeyboard numberKeyboard;
    public TextView pinHeaderTv;

    public PinBinding(ConstraintLayout root, View v1, View v2, View v3, View v4, View v5, View v6, View v7, View v8, Toolbar toolbar, int kind) {
        this.root = root;
        this.toolbar = toolbar;
        // Only 5 picks the email screen. Any other kind, not just 6, goes to the else branch,
        // fills the PIN fields and leaves the email fields null.
        if (kind == 5) {
            confirmEmailEt = (EditText) v1;
            confirmEmailTv = (TextView) v2;
            enterEmailEt = (EditText) v3;
            enterEmailTv = (TextView) v4;
            explanationTv = (TextView) v5;
            layout = (ConstraintLayout) v6;
            pinTv = (TextView) v7;
            saveBtn = (Button) v8;
        } else {
            // The same slot means different views here: v1 is the first PIN dot (an ImageView),
            // while under kind 5 it is the confirm-email EditText.
            dot1 = (ImageView) v1;
            dot2 = (ImageView) v2;
            dot3 = (ImageView) v3;
            dot4 = (ImageView) v4;
            forgotBtn = (Button) v5;
            llDots = (LinearLayout) v6;
            numberKeyboard = (NumberKeyboard) v7;
            pinHeaderTv = (TextView) v8;
        }
    }

    /**
     * The shared root is returned whatever the kind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
