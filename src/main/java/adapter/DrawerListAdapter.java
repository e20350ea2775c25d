/*
 * Feeds a RecyclerView from a list of untyped items in one of two modes, chosen by which
 * constructor ran. With an image loader every row is a bookmark row, whose tap and long press
 * reach onClick and onLongClick through BookmarkViewHolder. Without one every row is a tab row,
 * whose click, long press and close button call the three callbacks with the bound item. submit
 * swaps in a whole new list and redraws all rows, so an index means the item at that index after
 * the latest submit.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.tabs.ListItem;
import bookmarks.BookmarkViewHolder;
import image.ImageLoader;

import kotlin.jvm.functions.Function1;

import videodownloader.downloadvideo.azdownloader.R;

/**
 * The rows of a drawer list: tabs (a tap selects, the close button closes, a long press) or the
 * bookmarks of a folder (a tap opens, a long press shows the item menu).
 */
public class DrawerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onCloseClick;
    public final ImageLoader imageLoader;
    /**
     * Replaced wholesale by submit and never changed in place; raw List so any item type can be
     * shown.
     */
    public List items = new ArrayList<>();

    public DrawerListAdapter(Function1 onClick, Function1 onCloseClick, Function1 onLongClick) {
        this.onClick = onClick;
        this.onCloseClick = onCloseClick;
        this.onLongClick = onLongClick;
        // A null loader is what makes onCreateViewHolder and onBindViewHolder build and fill tab
        // rows.
        this.imageLoader = null;
    }

    public DrawerListAdapter(Function1 onClick, Function1 onLongClick, ImageLoader imageLoader) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        // In this mode every row is a bookmark row, so the missing close callback is never called.
        this.onCloseClick = null;
        this.imageLoader = imageLoader;
    }

    public void submit(List newItems) {
        // Copies the caller's list, so later changes to it appear only after the next submit; null
        // becomes an empty list.
        items = newItems == null ? new ArrayList<>() : new ArrayList<>(newItems);
        // Rebinds every visible row; there is no diffing of old and new items.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (imageLoader != null) {
            // The holder reports a boxed position, and the item is looked up in items at click
            // time, so it is whatever sits at that index then.
            return new BookmarkViewHolder(inflater.inflate(R.layout.bookmark_row, parent, false),
                    position -> onLongClick.invoke(items.get((Integer) position)),
                    position -> onClick.invoke(items.get((Integer) position)));
        }
        return new RowHolder(inflater.inflate(R.layout.browser_tab_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object item = items.get(position);
        if (viewHolder instanceof BookmarkViewHolder) {
            BookmarkViewHolder bookmark = (BookmarkViewHolder) viewHolder;
            ((TextView) bookmark.binding.navView).setText(item.toString());
            // imageLoader is non-null here, since bookmark holders are only made when it is set.
            imageLoader.loadIcon((ImageView) bookmark.binding.container, item);
            return;
        }
        RowHolder holder = (RowHolder) viewHolder;
        // For any other item type only the title is set, from toString.
        if (item instanceof ListItem) {
            ListItem tab = (ListItem) item;
            holder.title.setText(tab.title);
            holder.icon.setImageBitmap(tab.favicon);
            holder.itemView.setSelected(tab.isForeground);
        } else {
            holder.title.setText(item.toString());
        }
        // The close button shows only when a close callback was given.
        holder.close.setVisibility(onCloseClick != null ? View.VISIBLE : View.GONE);
        // Listeners are set on every bind so a recycled row calls back with its current item, not
        // the one it held before.
        holder.itemView.setOnClickListener(v -> onClick.invoke(item));
        holder.itemView.setOnLongClickListener(v -> {
            onLongClick.invoke(item);
            return true;
        });
        // Only reachable while the button is visible, that is when onCloseClick is set.
        holder.close.setOnClickListener(v -> onCloseClick.invoke(item));
    }

    /**
     * Looks up the three child views of browser_tab_row once, so binding does not search for them
     * each time.
     */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final ImageView close;

        public RowHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.browser_row_icon);
            title = view.findViewById(R.id.browser_row_title);
            close = view.findViewById(R.id.browser_row_close);
        }
    }
}
