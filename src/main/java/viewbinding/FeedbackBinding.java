package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The feedback screen: its back button, the list of options to tick, the message box and the send
 * button.
 */
public final class FeedbackBinding implements ViewBinding {
    public final View root;
    public final View backButton;
    public final View optionsList;
    public final View messageInput;
    public final View sendButton;

    public FeedbackBinding(View root, View backButton, View optionsList, View messageInput, View sendButton) {
        this.root = root;
        this.backButton = backButton;
        this.optionsList = optionsList;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
