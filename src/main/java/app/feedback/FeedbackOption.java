/*
 * Holds one feedback choice: its fixed text and a mutable selected flag that starts false. equals,
 * hashCode and toString all use both fields, so an option's hash changes when it is toggled.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackOption {
    public final String text;
    public boolean selected;

    public FeedbackOption(String text) {
        this.text = text;
        this.selected = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedbackOption)) {
            return false;
        }
        FeedbackOption feedbackOption = (FeedbackOption) other;

        return Intrinsics.areEqual(this.text, feedbackOption.text) && this.selected == feedbackOption.selected;
    }

    @Override
    public final int hashCode() {
        int ret = this.text.hashCode();
        int selectedBit = this.selected ? 1 : 0;

        // Example: with text hash h, a selected option gives h*31+1 and an unselected one gives
        // h*31.
        return ret * 31 + (selectedBit != 0 ? 1 : selectedBit);
    }

    @Override
    public final String toString() {
        return "FeedbackOption(text=" + this.text + ", " + "isSelected=" + this.selected + ')';
    }
}
