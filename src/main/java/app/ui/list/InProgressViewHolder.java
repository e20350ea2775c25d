/*
 * Row holder for the in-progress list. It uses the binding's root card as the item view and keeps
 * the owning adapter so button listeners can reach its callbacks.
 */
package app.ui.list;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemInProgressVideoBinding;

public final class InProgressViewHolder extends ViewHolder
{
    public final InProgressAdapter adapter;
    public final ItemInProgressVideoBinding binding;
    
    public InProgressViewHolder(final InProgressAdapter adapter, final ItemInProgressVideoBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
