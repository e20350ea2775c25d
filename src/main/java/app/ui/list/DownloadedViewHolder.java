package app.ui.list;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.w1_2;

import app.download.progress.InProgressVideoDao;

/**
 * Keeps the owning adapter so listeners created in bind can reach its callbacks.
 */
public final class DownloadedViewHolder extends w1_2
{
    public final DownloadsAdapter adapter;
    public final InProgressVideoDao binding;
    
    public DownloadedViewHolder(final DownloadsAdapter adapter, final InProgressVideoDao binding) {
        // The binding's root CardView becomes the recycled item view.
        super((CardView)binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
