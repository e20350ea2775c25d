/*
 * Handles the two clickable controls of the forgot-PIN screen, with the branch chosen by type.
 * Type 0 sends a back press through the activity's dispatcher. Every other type reads the typed
 * email and compares it with the stored recovery email. On a match it shows a non-cancelable
 * progress dialog and then launches a background job. On a mismatch it only sets an error on the
 * email field. The activity's binding and userPreferences must be set before a submit click, or
 * the read throws UninitializedPropertyAccessException naming the property.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import layouts.ForgetPinBinding;
import app.value.UserPreferences;

import videodownloader.downloadvideo.azdownloader.ForgetPinActivity;
import videodownloader.downloadvideo.azdownloader.R;

/**
 * Type 0 handles back. Any other type submits the entered recovery email.
 */
public final class ForgetPinClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Only 0 is special; any other value, including negatives, takes the
     * submit branch.
     */
    public final int type;
    public final ForgetPinActivity activity;

    public ForgetPinClickListener(ForgetPinActivity forgetPinActivity, int type) {
        this.type = type;
        this.activity = forgetPinActivity;
    }

    @Override
    public final void onClick(View view) {
        ForgetPinActivity forgetPinActivity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(forgetPinActivity, "this$0");
                // Going through the dispatcher lets any enabled back callbacks registered on the
                // activity run before the default back handling.
                forgetPinActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(forgetPinActivity, "this$0");
                ForgetPinBinding binding = forgetPinActivity.binding;
                // A null binding means the layout is not bound yet, so the click fails loudly
                // instead of reading a missing field.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The email is taken exactly as typed, with no trimming, and compared with the
                // stored recovery email from delegated property 29.
                String email = binding.emailEt.getText().toString();
                UserPreferences userPreferences = forgetPinActivity.userPreferences;
                if (userPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userPreferences");
                    throw null;
                }
                kotlin.reflect.KProperty property = UserPreferences.delegatedProperties[29];
                if (Intrinsics.areEqual(email, (String) userPreferences.recoveryEmail.getValue(userPreferences, property))) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(forgetPinActivity);
                    // Back presses and outside touches cannot close the progress dialog, so only
                    // code can dismiss it.
                    builder.setCancelable(false);
                    builder.setView((android.view.View) null);
                    builder.setView(R.layout.dialog_progress);
                    androidx.appcompat.app.AlertDialog sendingDialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(sendingDialog, "pbBuilder.create()");
                    // The show listener is attached before show() so that it applies to this
                    // showing.
                    sendingDialog.setOnShowListener(new SendingDialogShowListener(sendingDialog));
                    // The dialog is shown before the job starts, so it is already visible while
                    // the job runs. The scope is built on the spot from the IO dispatcher, so the
                    // job is not bound to the activity's lifecycle and nothing here cancels it.
                    sendingDialog.show();
                    // The coroutine gets both the progress dialog and the activity.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, ForgetPinCoroutineKt.forgetPinJob(sendingDialog, forgetPinActivity));
                    return;
                }
                // On a mismatch only the field error is set. No dialog is opened.
                ForgetPinBinding errorBinding = forgetPinActivity.binding;
                if (errorBinding != null) {
                    // The typed text stays in the field, and only the error message is added.
                    errorBinding.emailEt.setError(forgetPinActivity.getString(R.string.email_not_match));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
