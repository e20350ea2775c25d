/*
 * Reuses the drawer's rows and click callbacks for the horizontal tab strip, changing only the
 * width each new row gets.
 */
package tab;

import android.content.Context;
import android.view.ViewGroup;

import adapter.DrawerListAdapter;

import kotlin.jvm.functions.Function1;

/** The horizontal tab strip under the toolbar: the same rows as the drawer, each a fixed width. */
public final class DesktopTabsAdapter extends DrawerListAdapter {
    public final Context context;

    public DesktopTabsAdapter(Context context, Function1 onClick, Function1 onCloseClick, Function1 onLongClick) {
        super(onClick, onCloseClick, onLongClick);
        this.context = context;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // 160 dp turned into pixels by the screen density: at density 2.0 a row is 320 px wide,
        // whatever width the drawer layout gives it.
        holder.itemView.getLayoutParams().width = (int) (160 * context.getResources().getDisplayMetrics().density);
        return holder;
    }
}
