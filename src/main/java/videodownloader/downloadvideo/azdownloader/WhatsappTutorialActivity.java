/*
 * Explains how to save statuses and, when the stored status folder URI is empty, opens a bottom
 * sheet asking for folder access. The constructor registers a result launcher. onCreate checks
 * that every view both layouts need is present, then wires the toolbar, back handling and the open
 * button to listeners. It also builds the sheet with the folder name highlighted inside its
 * explanation. A missing view in either layout ends in a NullPointerException naming that view's
 * resource.
 */
package videodownloader.downloadvideo.azdownloader;

import app.browser.ActivityResultHandler;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.BackPressedCallback;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.ActionBar;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.value.UserPreferences;

import app.ui.DismissDialogClickListener;
import app.ui.SwitchClickListener;
import app.ui.TutorialClickListener;

import app.stream.AppComponentProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.viewbinding.ViewBindings;

/*
 * will explain how to save status from whatsapp
 */
public final class WhatsappTutorialActivity extends AppCompatActivity {

    public static final int              noneValue = 0;
    public              UserPreferences  userPreferences;
    /**
     * Registered in the constructor, which meets the rule that result launchers are registered
     * before the activity starts; its handler is given this activity.
     */
    public final        ActivityResultLauncher permissionLauncher;

    public WhatsappTutorialActivity() {
        // This contract launches any Intent and returns the result code and data intent.
        final StartActivityForResult contract = new StartActivityForResult();

        this.permissionLauncher = registerForActivityResult(contract, new ActivityResultHandler(14, this));
    }

    @Override
    public final void onCreate(final Bundle bundle) {

        super.onCreate(bundle);

        // Loaded here because the check of the saved folder URI further down reads it.
        userPreferences = AppComponentProvider.fromContext(this)
                .userPreferencesProvider
                .get();

        final View view = getLayoutInflater().inflate(R.layout.activity_whatsapp, null, false);

        // Each lookup first sets missingId, so a null result falls through the nested ifs to the
        // throw at the end with the id that failed. Several views are only checked and not kept,
        // because nothing below uses them.
        int missingId = R.id.explain_cl;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.explain_cl) != null) {
            missingId = R.id.explain_tv;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.explain_tv) != null) {
                missingId = R.id.instruction1_tv;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.instruction1_tv) != null) {
                    missingId = R.id.instruction2_tv;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.instruction2_tv) != null) {
                        final ConstraintLayout rootLayout = (ConstraintLayout) view;
                        missingId = R.id.open_whatsapp_btn;
                        final Button button = (Button) ViewBindings.findChildViewById(view, R.id.open_whatsapp_btn);
                        if (button != null) {
                            missingId = R.id.step1_illustration_iv;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.step1_illustration_iv) != null) {
                                missingId = R.id.step1_tv;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.step1_tv) != null) {
                                    missingId = R.id.step2_tv;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.step2_tv) != null) {
                                        missingId = R.id.toolbar;
                                        final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            missingId = R.id.top_iv;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.top_iv) != null) {

                                                // Set only once every required view exists, so a
                                                // partly valid layout never becomes the content.
                                                setContentView(rootLayout); // base layout for this activity

                                                setSupportActionBar(toolbar);

                                                final ActionBar actionBar;
                                                if ((actionBar = getSupportActionBar()) != null)
                                                    actionBar.setDisplayHomeAsUpEnabled(true);

                                                // The toolbar and the open button use the same
                                                // listener class; the only difference is the integer
                                                // argument, 0 here and 1 for the button.
                                                toolbar.setNavigationOnClickListener(new TutorialClickListener(this, 0));

                                                // Registered with this activity as lifecycle owner,
                                                // so the callback is removed when the activity is
                                                // destroyed.
                                                getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 4));

                                                button.setOnClickListener(new TutorialClickListener(this, 1));

                                                // no status folder chosen yet: ask for access to it
                                                if ("".equals(userPreferences.getSavedWhatsAppStatusesUri())) {

                                                    final View dialogView = getLayoutInflater()
                                                            .inflate(R.layout.dialog_whatsapp_permission, null, false);

                                                    // The same missing-id pattern as the main layout,
                                                    // tracked in its own variable so the error names a
                                                    // view of the dialog layout.
                                                    int missingDialogId = R.id.close_btn;
                                                    final ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.close_btn);
                                                    if (closeBtn != null) {
                                                        missingDialogId = R.id.continue_btn;
                                                        final Button continueBtn = (Button) ViewBindings.findChildViewById(dialogView, R.id.continue_btn);
                                                        if (continueBtn != null) {
                                                            missingDialogId = R.id.folder_cl;
                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(dialogView, R.id.folder_cl)
                                                                    != null) {
                                                                missingDialogId = R.id.hint_tv;
                                                                final TextView hintTv = (TextView) ViewBindings.findChildViewById(dialogView, R.id.hint_tv);
                                                                if (hintTv != null) {
                                                                    missingDialogId = R.id.title_tv;
                                                                    if ((TextView) ViewBindings.findChildViewById(dialogView, R.id.title_tv) != null) {
                                                                        missingDialogId = R.id.use_folder_btn;
                                                                        if ((Button) ViewBindings.findChildViewById(dialogView, R.id.use_folder_btn)
                                                                                != null) {

                                                                            final ConstraintLayout dialogRoot = (ConstraintLayout) dialogView;

                                                                            // The sheet is built only on this path; when a
                                                                            // folder URI is already stored, the method returns
                                                                            // without creating it.
                                                                            final BottomSheetDialog dialog = new BottomSheetDialog(this);

                                                                            final String explanation = getString(R.string.whatsapp_permission_explanation);

                                                                            final String folderName = getString(R.string.status_folder);

                                                                            // highlight the folder name inside the explanation
                                                                            final SpannableStringBuilder builder = new SpannableStringBuilder();
                                                                            // Worked case: if folderName has 6 characters and
                                                                            // first occurs at index 10 of explanation, start is
                                                                            // 10 and end is 16. Only those six characters are
                                                                            // bolded and coloured, and only the first occurrence
                                                                            // is styled.
                                                                            final int start = explanation.indexOf(folderName);
                                                                            final int end = folderName.length() + start;
                                                                            final SpannableString highlighted = new SpannableString(explanation);
                                                                            // Bold, and exclusive at both ends, so text
                                                                            // inserted at either edge of the folder name is
                                                                            // not styled.
                                                                            highlighted.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                            highlighted.setSpan(new ForegroundColorSpan(getColor(R.color.accent_color)),
                                                                                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                            // The builder ends up holding just the styled
                                                                            // explanation.
                                                                            builder.append(highlighted);

                                                                            // The SPANNABLE buffer type keeps the spans on the
                                                                            // text, so the highlight is shown.
                                                                            hintTv.setText(builder, TextView.BufferType.SPANNABLE);

                                                                            dialog.setContentView(dialogRoot);

                                                                            // The continue button's listener gets both the
                                                                            // dialog and this activity; the close button's
                                                                            // listener gets only the dialog.
                                                                            continueBtn.setOnClickListener(new SwitchClickListener(dialog, 1, this));

                                                                            closeBtn.setOnClickListener(new DismissDialogClickListener(dialog, 0));

                                                                            dialog.show();
                                                                            // Returning here skips the throw that follows the
                                                                            // nested dialog checks.
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached only when a view of the dialog layout is
                                                    // missing; the main layout is already set as content
                                                    // at this point.
                                                    final String resourceName = dialogView.getResources().getResourceName(missingDialogId);
                                                    throw new NullPointerException("Missing required view with ID: "
                                                            .concat(resourceName));
                                                }
                                                // Normal exit when a folder URI is already stored
                                                // and no sheet is needed.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a view of the main layout is missing, before any content view has been
        // set.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
