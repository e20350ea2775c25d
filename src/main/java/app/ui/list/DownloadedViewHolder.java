/*
 * Row holder for the downloaded-videos list. It uses the binding's root card as the item view and
 * keeps the owning adapter so click listeners can reach its callbacks.
 */
package app.ui.list;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemDownloadedVideoBinding;

public final class DownloadedViewHolder extends ViewHolder
{
    public final DownloadsAdapter adapter;
    public final ItemDownloadedVideoBinding binding;
    
    public DownloadedViewHolder(final DownloadsAdapter adapter, final ItemDownloadedVideoBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
