/*
 * Shows a screen for entering and confirming a backup email, and, when the launching intent
 * carries a PIN under "pin_key", displays that PIN in a sentence with the PIN itself coloured.
 * onCreate inflates the layout, checks that every required child view exists and wraps them in a
 * PinBinding before showing it. Both email fields share one text watcher, and the toolbar's
 * navigation and the save button each get an EmailInputClickListener with a different integer
 * argument. When the window gains focus, the keyboard is requested for the enter-email field,
 * using the binding assigned in onCreate.
 */
package videodownloader.downloadvideo.azdownloader;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import app.ui.InputTextWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.EmailInputClickListener;
import app.value.UserPreferences;

import androidx.core.content.ContextCompat;

import layouts.PinBinding;

import androidx.appcompat.app.ActionBar;

import util.KeyboardUtils;

import app.stream.AppComponentProvider;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

public final class BackupEmailActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;

    /**
     * Assigned only once every required view has been found in onCreate; onWindowFocusChanged
     * reads it.
     */
    public PinBinding binding;
    /**
     * Fetched from the app's component provider at the start of onCreate, before any view is
     * inflated.
     */
    public UserPreferences userPreferences;

    /**
     * One watcher instance is attached to both email fields, so its callbacks run for edits in
     * either field.
     */
    public final InputTextWatcher textWatcher = new InputTextWatcher(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPreferences = AppComponentProvider.fromContext(this).userPreferencesProvider.get();

        // Inflated without a parent; the root is later passed to setContentView through the
        // binding.
        View view = getLayoutInflater().inflate(R.layout.activity_backup_email, null, false);
        // viewId always holds the ID being looked up, so if a lookup returns null the exception
        // below names that view; for example, a missing explanation_tv leaves viewId at
        // R.id.explanation_tv.
        int viewId = R.id.confirm_email_et;
        EditText confirmEmailEt = (EditText) ViewBindings.findChildViewById(view, R.id.confirm_email_et);
        if (confirmEmailEt != null) {
            viewId = R.id.confirm_email_tv;
            TextView confirmEmailTv = (TextView) ViewBindings.findChildViewById(view, R.id.confirm_email_tv);
            if (confirmEmailTv != null) {
                viewId = R.id.enter_email_et;
                EditText enterEmailEt = (EditText) ViewBindings.findChildViewById(view, R.id.enter_email_et);
                if (enterEmailEt != null) {
                    viewId = R.id.enter_email_tv;
                    TextView enterEmailTv = (TextView) ViewBindings.findChildViewById(view, R.id.enter_email_tv);
                    if (enterEmailTv != null) {
                        viewId = R.id.explanation_tv;
                        TextView explanationTv = (TextView) ViewBindings.findChildViewById(view, R.id.explanation_tv);
                        if (explanationTv != null) {
                            // The root is cast once and passed to PinBinding twice, once as its
                            // root and once as a layout argument.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            viewId = R.id.pin_tv;
                            TextView pinTv = (TextView) ViewBindings.findChildViewById(view, R.id.pin_tv);
                            if (pinTv != null) {
                                viewId = R.id.save_btn;
                                Button saveBtn = (Button) ViewBindings.findChildViewById(view, R.id.save_btn);
                                if (saveBtn != null) {
                                    viewId = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        binding = new PinBinding(layout, confirmEmailEt, confirmEmailTv, enterEmailEt,
                                                enterEmailTv, explanationTv, layout, pinTv, saveBtn, toolbar, 5);

                                        // binding.root is the same ConstraintLayout that was
                                        // inflated above.
                                        setContentView(binding.root);

                                        // The toolbar must be installed as the support action bar
                                        // before getSupportActionBar can return an action bar on
                                        // which to enable the up arrow.
                                        setSupportActionBar(binding.toolbar);
                                        ActionBar supportActionBar = getSupportActionBar();
                                        if (supportActionBar != null) {
                                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                                        }
                                        binding.toolbar.setNavigationOnClickListener(new EmailInputClickListener(this, 0));

                                        // Without this extra, the PIN TextView keeps whatever text
                                        // the layout gives it.
                                        String pin = getIntent().getStringExtra("pin_key");
                                        if (pin != null) {
                                            String text = getString(R.string.your_pin_is, pin);
                                            SpannableString word = new SpannableString(text);
                                            // A case-sensitive search from index 0 finds the first
                                            // occurrence of the PIN in the formatted text; for
                                            // example, if the text were "PIN: 1234" with pin
                                            // "1234", start is 5 and end is 9.
                                            int start = StringsKt.indexOf(text, pin, 0, false);
                                            int end = pin.length() + start;
                                            int color = ContextCompat.getColor(this, R.color.accent_color);
                                            // Exclusive at both ends: characters inserted at either
                                            // edge of the PIN are not coloured.
                                            word.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            binding.pinTv.setText(word);
                                        }

                                        binding.enterEmailEt.addTextChangedListener(textWatcher);
                                        binding.confirmEmailEt.addTextChangedListener(textWatcher);
                                        binding.saveBtn.setOnClickListener(new EmailInputClickListener(this, 1));
                                        // Returning here skips the exception that is reached only
                                        // when a lookup fails.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that view's resource.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The keyboard is requested only when focus is gained, not when it is lost.
        if (hasFocus) {
            EditText enterEmailEt = binding.enterEmailEt;
            KeyboardUtils.showKeyboard(enterEmailEt);
        }
    }
}
