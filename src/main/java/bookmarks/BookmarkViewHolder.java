package bookmarks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.w1_2;

import runtime.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;

import views.ViewFinder;

import functions.ItemCallback;

import binding.BookmarkBinding;

public final class BookmarkViewHolder extends w1_2 implements View.OnClickListener, View.OnLongClickListener {
    public final ItemCallback onItemLongClickListener;
    public final ItemCallback onItemClickListener;
    public final BookmarkBinding binding;

    public BookmarkViewHolder(View view, ItemCallback onItemLongClickListener, ItemCallback onItemClickListener) {
        super(view);
        Intrinsics.checkNotNullParameter(onItemLongClickListener, "onItemLongClickListener");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemLongClickListener = onItemLongClickListener;
        this.onItemClickListener = onItemClickListener;
        // i holds the ID looked up last, so the exception names the view that is missing.
        int i = R.id.faviconBookmark;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.faviconBookmark);
        if (imageView != null) {
            i = R.id.textBookmark;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.textBookmark);
            if (textView != null) {
                // The root view is cast to LinearLayout, so the inflated layout's root must be
                // one.
                this.binding = new BookmarkBinding((LinearLayout) view, imageView, textView);
                // Listeners are attached only after both views are found; a missing view throws
                // first.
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
        this.onItemClickListener.invoke(d());
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        this.onItemLongClickListener.invoke(d());
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
