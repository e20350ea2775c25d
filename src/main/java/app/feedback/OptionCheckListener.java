/*
 * Writes a checkbox's new state into its FeedbackOption, then passes that option to the adapter's
 * listener function. The adapter's listener field is read on each change, not at construction, so
 * replacing it later also affects listeners already attached.
 */
package app.feedback;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class OptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedbackOption option;
    public final FeedbackOptionAdapter adapter;

    public OptionCheckListener(FeedbackOption option, FeedbackOptionAdapter adapter) {
        this.option = option;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stores the new checked state on the option and notifies the adapter's listener

        FeedbackOption option = this.option;
        Intrinsics.checkNotNullParameter(option, "$option");
        FeedbackOptionAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        // The flag is stored before the callback, so the listener sees the updated state.
        option.selected = isChecked;

        Function1 adapterListener = adapter.listener;
        adapterListener.invoke(option);
    }
}
