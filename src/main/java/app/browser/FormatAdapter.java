package app.browser;

import app.ui.SwitchClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import app.ui.list.ResolutionViewHolder;
import formats.FileSizeUtil;
import formats.FormatInfo;
import formats.FormatItem;

import kotlin.jvm.functions.Function1;

import videodownloader.downloadvideo.azdownloader.R;

/**
 * The cells of the format sheet: one per resolution with its estimated size, or a mark when the
 * file is downloaded already. selected is the chosen cell (-1 for none); a tap on a cell goes to
 * onItemClick with its position.
 */
public final class FormatAdapter extends RecyclerView.Adapter<ResolutionViewHolder> {
    public int selected = -1;
    public final List<FormatItem> items;
    public final Double duration;
    public final Function1 onItemClick;

    public FormatAdapter(List<FormatItem> items, Double duration, Function1 onItemClick) {
        this.items = items;
        this.duration = duration;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ResolutionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResolutionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resolution, parent, false));
    }

    @Override
    public void onBindViewHolder(ResolutionViewHolder holder, int position) {
        FormatItem item = items.get(position);
        FormatInfo format = item.format;
        String label = format.height != null ? format.height + "p" : "audio";
        double size = FileSizeUtil.INSTANCE.estimateFileSize(format.fileSize, format.fileSizeApprox, duration,
                format.totalBitrate, format.averageBitrate == null ? null : format.averageBitrate.intValue());
        String sizeText = size > 0 ? String.format(Locale.US, "%.1f MB", size / (1024 * 1024)) : null;
        holder.bind(label, item.type == 2, sizeText, position == selected);
        holder.itemView.setOnClickListener(new SwitchClickListener(this, 3, holder));
    }
}
