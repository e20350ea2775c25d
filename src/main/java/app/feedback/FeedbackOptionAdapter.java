package app.feedback;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.functions.Function1;

import dialogitems.DialogItemViewHolder;

import dialogs.DialogConfig;

import java.util.ArrayList;
import java.util.List;

import navigation.NoOpListener;

import kotlin.jvm.internal.Intrinsics;

import app.ui.SwitchClickListener;

import videodownloader.downloadvideo.azdownloader.R;

/**
 * One adapter class for two kinds of list. Mode 0 binds FeedbackOption checkboxes, and any
 * other value binds DialogConfig rows. The constructor used fixes the mode.
 */
public final class FeedbackOptionAdapter extends Adapter {
    // 0 shows feedback options, 1 shows dialog list items
    public final int mode;

    public final List items;
    public Function1 listener;

    /**
     * Dialog-list mode. listener is never assigned here and stays null.
     */
    public FeedbackOptionAdapter(ArrayList items) {
        super();
        mode = 1;
        this.items = items;
    }

    /**
     * Feedback-option mode. listener starts as NoOpListener.INSTANCE until replaced.
     */
    public FeedbackOptionAdapter(List options) {
        super();
        mode = 0;
        this.items = options;
        this.listener = NoOpListener.INSTANCE;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                // In this mode items must hold FeedbackOption entries, or the cast fails.
                OptionViewHolder optionHolder = (OptionViewHolder) holder;
                FeedbackOption option = (FeedbackOption) this.items.get(position);
                Intrinsics.checkNotNullParameter(option, "option");

                CheckBox checkBox = optionHolder.checkBox;

                // Set the text for the option
                checkBox.setText(option.text);

                // Reflect the option's selected state; the listener of the option this holder
                // showed before is dropped first, so it does not take this change.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(option.selected);

                // Each bind attaches a listener tied to the option now shown in this holder.
                checkBox.setOnCheckedChangeListener(new OptionCheckListener(option, optionHolder.adapter));
                break;

            default:
                DialogItemViewHolder itemHolder = (DialogItemViewHolder) holder;
                // In dialog mode items must hold DialogConfig entries.
                DialogConfig config = (DialogConfig) this.items.get(position);

                Drawable icon = config.icon;
                ImageView iconView = itemHolder.iconView;
                iconView.setImageDrawable(icon);

                Number iconTint = config.iconTint;
                // The icon is tinted only when iconTint is set, and the number itself is used as
                // the filter color.
                if (iconTint != null) {
                    iconView.setColorFilter(iconTint.intValue(), PorterDuff.Mode.SRC_IN);
                }
                itemHolder.titleView.setText(config.messageId);

                SwitchClickListener switchListener = new SwitchClickListener(this, 4, config);
                itemHolder.itemView.setOnClickListener(switchListener);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout follows the adapter's fixed mode, not the viewType argument passed in.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_option, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");

                return new OptionViewHolder(this, view);
        }

        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        LayoutInflater inflater = LayoutInflater.from(parentContext);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");

        View view = inflater.inflate(R.layout.dialog_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "parent.context.inflater.…list_item, parent, false)");
        return new DialogItemViewHolder(view);
    }
}
