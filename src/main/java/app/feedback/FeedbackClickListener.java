/*
 * Handles two buttons of the feedback screen with one listener class, chosen by actionType. Action
 * 0 forwards to the activity's back dispatcher. Any other action builds a plain-text report from
 * device details, the text of each selected FeedbackOption and the typed message. It offers that
 * report to a mail app through a SEND intent, then closes the activity whether or not sending
 * started. It reads the activity's feedbackOptions and binding, so both must be set before a
 * click.
 */
package app.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.logging.Analytics;
import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;
import videodownloader.downloadvideo.azdownloader.feedback.FeedbackActivity;

import viewbinding.FeedbackBinding;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int actionType; // 0 handles the back action, anything else sends the feedback
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity, int actionType) {
        this.actionType = actionType;

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int actionType = this.actionType;
        FeedbackActivity activity = this.activity;

        switch (actionType) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Going through the dispatcher lets any registered back callbacks run instead of
                // closing the activity directly.
                activity.getOnBackPressedDispatcher().onBackPressed();

                break;

            default:
                // Send issue report via e-mail app

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Details body building
                StringBuilder messageBodyBuilder = new StringBuilder("---------------\n");
                // Each header line ends with a newline, e.g. "Manufacturer: X\n". The ABI line
                // prints the supported ABI array in brackets, comma-separated.
                messageBodyBuilder.append("Manufacturer: ").append(Build.MANUFACTURER).append('\n');
                messageBodyBuilder.append("Model: ").append(Build.MODEL).append('\n');
                messageBodyBuilder.append("ABI: ").append(Arrays.toString(Build.SUPPORTED_ABIS)).append("\n");
                messageBodyBuilder.append("Android SDK: ").append(Build.VERSION.SDK_INT).append("\n");
                messageBodyBuilder.append("App version: ").append("0.1.3").append("\n");
                messageBodyBuilder.append("---------------\n");

                List feedbackOptions = activity.feedbackOptions;

                // An unset list throws here instead of sending a report without the options.
                if (feedbackOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedbackOptions");

                    throw null;
                }

                Iterator iterator = feedbackOptions.iterator();
                // Only checked options are added, one per line, in list order, so a report with
                // nothing selected goes straight from the header to the message.
                while (iterator.hasNext()) {

                    FeedbackOption option = (FeedbackOption) iterator.next();
                    if (option.selected) {
                        messageBodyBuilder.append(option.text).append('\n');
                    }
                }

                FeedbackBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }

                // The typed message comes last with no trailing newline, and an empty field adds
                // nothing after the options.
                messageBodyBuilder.append(((TextInputEditText) binding.messageInput).getText());
                String body = messageBodyBuilder.toString();

                // Sending the message
                String[] recipients = new String[]{"feedback@app.example"};

                String subject = activity.getString(R.string.feedback);
                Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.feedback)");

                // The SENDTO selector with a bare mailto: URI narrows the app choice to mail
                // handlers. The SEND intent carries the recipients, subject and body as extras.
                Intent emailSelectorIntent = new Intent("android.intent.action.SENDTO");
                emailSelectorIntent.setData(Uri.parse("mailto:"));
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.putExtra("android.intent.extra.EMAIL", recipients);
                emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                emailIntent.putExtra("android.intent.extra.TEXT", body);
                emailIntent.setSelector(emailSelectorIntent);

                // startActivity throws when no app can handle the intent. The error is logged and
                // a toast asks the user to install a mail app.
                try {
                    activity.startActivity(emailIntent);
                } catch (Exception e) {
                    Analytics.INSTANCE.getClass();
                    AppLogger.logError();
                    Toast.makeText(activity, R.string.toast_install_mail_app_to_send_feedback, Toast.LENGTH_SHORT)
                            .show();
                }
                // Runs after both success and failure, so the screen closes either way.
                activity.finish();
        }
    }
}
