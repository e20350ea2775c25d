package adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dialog.DialogItem;

import kotlin.jvm.functions.Function1;

import videodownloader.downloadvideo.azdownloader.R;

/** The rows of a list dialog; a tap goes to onItemClick. */
public final class DialogItemAdapter extends RecyclerView.Adapter<DialogItemAdapter.ItemHolder> {
    public final List<DialogItem> items;
    public Function1 onItemClick;

    public DialogItemAdapter(List<DialogItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.browser_tab_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        DialogItem item = items.get(position);
        holder.icon.setImageDrawable(item.icon);
        ImageViewCompat.setImageTintList(holder.icon, item.colorTint == null ? null : ColorStateList.valueOf(item.colorTint));
        holder.title.setText(item.title);
        holder.itemView.findViewById(R.id.browser_row_close).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        });
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ItemHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.browser_row_icon);
            title = view.findViewById(R.id.browser_row_title);
        }
    }
}
