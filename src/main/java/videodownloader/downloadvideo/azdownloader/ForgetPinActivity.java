/*
 * Shows a forgotten-PIN screen with an email field, a retrieve button, a header and a toolbar, and
 * fails with a NullPointerException naming the first required view that is missing. After binding,
 * the toolbar becomes the action bar with an up arrow, and its navigation click and the retrieve
 * button get ForgetPinClickListener instances with arguments 0 and 1. The email field gets a text
 * watcher, and the keyboard is requested for it when the window gains focus.
 */
package videodownloader.downloadvideo.azdownloader;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import app.ui.InputTextWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;

import layouts.ForgetPinBinding;

import app.ui.ForgetPinClickListener;

import app.value.UserPreferences;

import androidx.appcompat.app.ActionBar;

import util.KeyboardUtils;

import app.stream.AppComponentProvider;

import androidx.viewbinding.ViewBindings;

/**
 * Screen for retrieving a forgotten PIN by email.
 */
public final class ForgetPinActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;

    /**
     * Assigned only after all four lookups in onCreate succeed; onWindowFocusChanged reads it.
     */
    public ForgetPinBinding binding;
    public UserPreferences userPreferences;

    /**
     * Created with this activity and the argument 3, and attached to the email field in onCreate.
     */
    public final InputTextWatcher textWatcher = new InputTextWatcher(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPreferences = AppComponentProvider.fromContext(this).userPreferencesProvider.get();

        View view = getLayoutInflater().inflate(R.layout.activity_forget_pin, null, false);
        // viewId follows the lookup in progress, so the exception below names the view that was
        // not found.
        int viewId = R.id.email_et;
        EditText emailEt = (EditText) ViewBindings.findChildViewById(view, R.id.email_et);
        if (emailEt != null) {
            // The root is cast before the remaining lookups and is passed to ForgetPinBinding both
            // as its root and as a layout argument.
            ConstraintLayout layout = (ConstraintLayout) view;
            viewId = R.id.retrieve_btn;
            Button retrieveBtn = (Button) ViewBindings.findChildViewById(view, R.id.retrieve_btn);
            if (retrieveBtn != null) {
                viewId = R.id.retrieve_header_tv;
                TextView retrieveHeaderTv = (TextView) ViewBindings.findChildViewById(view, R.id.retrieve_header_tv);
                if (retrieveHeaderTv != null) {
                    viewId = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        binding = new ForgetPinBinding(layout, emailEt, layout, retrieveBtn, retrieveHeaderTv, toolbar, 5);

                        // layout is the same object as the binding's root.
                        setContentView(layout);

                        // The toolbar must be installed as the support action bar before
                        // getSupportActionBar returns an action bar on which to enable the up
                        // arrow.
                        setSupportActionBar(binding.toolbar);
                        ActionBar supportActionBar = getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                        }
                        binding.toolbar.setNavigationOnClickListener(new ForgetPinClickListener(this, 0));

                        binding.emailEt.addTextChangedListener(textWatcher);
                        binding.retrieveBtn.setOnClickListener(new ForgetPinClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The keyboard is requested only on gaining focus, as in BackupEmailActivity.
        if (hasFocus) {
            // binding is assigned in onCreate, which runs before the window can gain focus.
            EditText emailEt = binding.emailEt;
            KeyboardUtils.showKeyboard(emailEt);
        }
    }
}
