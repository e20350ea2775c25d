package videodownloader.downloadvideo.azdownloader.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import app.feedback.FeedbackClickListener;
import app.feedback.FeedbackOption;
import app.feedback.FeedbackOptionAdapter;

import videodownloader.downloadvideo.azdownloader.R;

import viewbinding.FeedbackBinding;

/**
 * "Needs improvement": the user ticks what went wrong and writes a message; Send hands both, with
 * the device details, to a mail app (FeedbackClickListener).
 */
public final class FeedbackActivity extends AppCompatActivity {

    public static final int DEFAULT_ID = 0;

    public List<FeedbackOption> feedbackOptions;
    public FeedbackBinding      binding;

    @Override
    public final void onCreate(final Bundle bundle) {

        super.onCreate(bundle);

        final View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);

        // missingId names the first view the layout lacks in the exception below.
        int missingId = R.id.back_btn;
        final View backButton = ViewBindings.findChildViewById(view, R.id.back_btn);
        if (backButton != null) {
            missingId = R.id.options_rv;
            final RecyclerView optionsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.options_rv);
            if (optionsList != null) {
                missingId = R.id.message_input;
                final View messageInput = ViewBindings.findChildViewById(view, R.id.message_input);
                if (messageInput != null) {
                    missingId = R.id.send_btn;
                    final View sendButton = ViewBindings.findChildViewById(view, R.id.send_btn);
                    if (sendButton != null) {

                        binding = new FeedbackBinding(view, backButton, optionsList, messageInput, sendButton);

                        setContentView(view);

                        feedbackOptions = new ArrayList<>();
                        for (final String text : getResources().getStringArray(R.array.feedback_options)) {
                            feedbackOptions.add(new FeedbackOption(text));
                        }

                        optionsList.setLayoutManager(new LinearLayoutManager(this));
                        // Typed as a List, so the adapter takes its feedback-option mode.
                        optionsList.setAdapter(new FeedbackOptionAdapter(feedbackOptions));

                        backButton.setOnClickListener(new FeedbackClickListener(this, 0));

                        sendButton.setOnClickListener(new FeedbackClickListener(this, 1));
                        return;
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
