package app.ui4;

import android.view.View;
import android.widget.EditText;

import od.c1_2;

import app.download.progress.InProgressVideoDao;
import app.value.UserPreferences;

import videodownloader.downloadvideo.azdownloader.ForgetPinActivity;
import videodownloader.downloadvideo.azdownloader.R;

/**
 * Type 0 handles back. Any other type submits the entered recovery email.
 */
public final class ForgetPinClickListener implements View.OnClickListener {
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
                int backFlag = ForgetPinActivity.defaultFlag;
                c1_2.u(forgetPinActivity, "this$0");
                forgetPinActivity.p().d();
                return;
            default:
                int submitFlag = ForgetPinActivity.defaultFlag;
                c1_2.u(forgetPinActivity, "this$0");
                InProgressVideoDao inProgressVideoDao = forgetPinActivity.binding;
                if (inProgressVideoDao == null) {
                    c1_2.S0("binding");
                    throw null;
                }
                // The email is taken exactly as typed, with no trimming, and compared with the
                // stored recovery email from delegated property 29.
                String email = ((EditText) inProgressVideoDao.insertAdapter).getText().toString();
                UserPreferences userPreferences = forgetPinActivity.appComponent;
                if (userPreferences == null) {
                    c1_2.S0("userPreferences");
                    throw null;
                }
                ug.g_2 property = UserPreferences.delegatedProperties[29];
                if (c1_2.c(email, (String) userPreferences.recoveryEmail.a(userPreferences, property))) {
                    androidx.appcompat.app.i_2 builder = new androidx.appcompat.app.i_2(forgetPinActivity);
                    builder.a.l = false;
                    builder.a.t = null;
                    builder.a.s = R.layout.dialog_progress;
                    androidx.appcompat.app.j_2 sendingDialog = builder.create();
                    c1_2.t(sendingDialog, "pbBuilder.create()");
                    // The show listener is attached before show() so that it applies to this
                    // showing.
                    sendingDialog.setOnShowListener(new SendingDialogShowListener(sendingDialog));
                    sendingDialog.show();
                    // The coroutine gets both the progress dialog and the activity.
                    u8.n_2.N(sf.c_2.b(yg.e0_2.b), null, 0, new ForgetPinCoroutine(sendingDialog, null, forgetPinActivity), 3);
                    return;
                }
                // On a mismatch only the field error is set. No dialog is opened.
                InProgressVideoDao errorBinding = forgetPinActivity.binding;
                if (errorBinding != null) {
                    ((EditText) errorBinding.insertAdapter).setError(forgetPinActivity.getString(R.string.email_not_match));
                    return;
                } else {
                    c1_2.S0("binding");
                    throw null;
                }
        }
    }
}
