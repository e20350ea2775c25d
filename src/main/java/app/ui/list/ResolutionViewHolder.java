/*
 * Row holder for a resolution choice. The constructor looks up the resolution text, the file-size
 * text and the downloaded icon once, and bind fills them for one entry. A downloaded entry shows
 * the icon and hides the size. Otherwise the size is shown when one is given and hidden when it is
 * null. The row's selected state comes from the caller's flag.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;

public final class ResolutionViewHolder extends ViewHolder
{
    public final ImageView downloadedIcon;
    public final TextView fileSizeTv;
    public final TextView resolutionTv;
    
    /**
     * Each lookup goes through a Kotlin null check, so a layout without one of these views throws
     * here and not later in bind.
     */
    public ResolutionViewHolder(final View view) {
        super(view);
        final View viewById = view.findViewById(R.id.resolution_tv);
        Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.resolution_tv)");
        this.resolutionTv = (TextView)viewById;
        final View viewById2 = view.findViewById(R.id.file_size_tv);
        Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.id.file_size_tv)");
        this.fileSizeTv = (TextView)viewById2;
        final View viewById3 = view.findViewById(R.id.downloaded_iv);
        Intrinsics.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.id.downloaded_iv)");
        this.downloadedIcon = (ImageView)viewById3;
    }
    
    /**
     * Every view is set on each call, whatever the input, so a recycled row keeps nothing from the
     * entry it showed before.
     */
    public final void bind(final String text, final boolean downloaded, String fileSize, final boolean selected) {
        this.resolutionTv.setText(text);
        if (downloaded) {
            // A downloaded entry shows the icon in place of its size.
            this.fileSizeTv.setVisibility(View.GONE);
            this.downloadedIcon.setVisibility(View.VISIBLE);
        }
        else {
            this.downloadedIcon.setVisibility(View.GONE);
            // A null size hides the text, so no old size stays visible.
            if (fileSize != null) {
                this.fileSizeTv.setText(fileSize);
                this.fileSizeTv.setVisibility(View.VISIBLE);
            }
            else {
                this.fileSizeTv.setVisibility(View.GONE);
            }
        }
        // The selected flag is set on every bind, in both directions.
        this.itemView.setSelected(selected);
    }
}
