/*
 * Binds one bookmark row of a RecyclerView. The constructor finds the favicon image and the title
 * text inside the row view and wraps them, with the root LinearLayout, in a BookmarkBinding. It
 * then registers itself as the row's click and long-click listener. Each tap or long press becomes
 * the row's binding-adapter position, which is passed to the matching Function1 supplied by the
 * caller, so callers deal in positions rather than views.
 */
package bookmarks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import binding.BookmarkBinding;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final Function1 onItemLongClickListener;
    public final Function1 onItemClickListener;
    public final BookmarkBinding binding;

    public BookmarkViewHolder(View view, Function1 onItemLongClickListener, Function1 onItemClickListener) {
        super(view);
        Intrinsics.checkNotNullParameter(onItemLongClickListener, "onItemLongClickListener");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemLongClickListener = onItemLongClickListener;
        this.onItemClickListener = onItemClickListener;
        // i tracks the ID being looked up, so the exception below names the favicon if the first
        // lookup fails and the title otherwise.
        int i = R.id.faviconBookmark;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.faviconBookmark);
        if (imageView != null) {
            i = R.id.textBookmark;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textBookmark);
            if (textView != null) {
                // The cast requires the row's root view to be a LinearLayout; any other root type
                // fails here with ClassCastException.
                this.binding = new BookmarkBinding((LinearLayout) view, imageView, textView);
                view.setOnLongClickListener(this);
                view.setOnClickListener(this);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // getBindingAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
        // being removed or rebound, and that value is forwarded unchanged.
        this.onItemClickListener.invoke(getBindingAdapterPosition());
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        this.onItemLongClickListener.invoke(getBindingAdapterPosition());
        // Returning true marks the long press as handled.
        return true;
    }
}
