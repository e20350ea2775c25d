/*
 * RecyclerView adapter for two list kinds, chosen by the constructor. Kind 0 shows downloaded
 * videos with title, duration, size and thumbnail, plus open and delete clicks. Kind 1 shows text
 * rows built by a function the caller supplies. The kind field sends getItemCount,
 * onCreateViewHolder and onBindViewHolder down the same branch, so each kind creates and binds its
 * own holder type, DownloadedViewHolder or SimpleTextViewHolder. Rows are read by position from
 * the public, mutable items list. Clicks go through VideoClickListener or SwitchClickListener.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.collections.EmptyList;

import app.download.progress.DownloadedVideo;
import app.binding.ItemDownloadedVideoBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;

import androidx.viewbinding.ViewBindings;

import app.ui.SwitchClickListener;

import kotlin.jvm.functions.Function1;



import simplelist.SimpleTextViewHolder;

public final class DownloadsAdapter extends Adapter {
    /**
     * 0 means the downloaded-videos list and 1 the text list. In every switch, any value other
     * than 0 takes the text branch.
     */
    public final int kind;

    /**
     * For kind 0 this starts as an empty list. For kind 1 it is the list passed to the
     * constructor.
     */
    public List items;

    /**
     * For kind 0 this gets the DownloadedVideo of a tapped card. For kind 1 it maps each item to
     * the CharSequence shown in its row.
     */
    public final Function1 onOpen;

    /**
     * Only the kind-0 constructor sets this field; the kind-1 constructor leaves it null.
     */
    public Function1 onDelete;

    public DownloadsAdapter(final Function1 onOpen, final Function1 onDelete) {
        this.kind = 0;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
        this.items = EmptyList.INSTANCE;
    }

    /**
     * The given list is used as items directly, so later changes to it show up on the next bind.
     */
    public DownloadsAdapter(final ArrayList list, final Function1 textOf) {
        this.kind = 1;
        this.items = list;
        this.onOpen = textOf;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Both branches count the same items list.
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(final ViewHolder holder, final int position) {
        switch (this.kind) {
            case 0: {
                // The cast holds because the kind-0 branch of onCreateViewHolder made this holder,
                // and kind never changes.
                final DownloadedViewHolder downloadedViewHolder = (DownloadedViewHolder) holder;
                final DownloadedVideo video = (DownloadedVideo) this.items.get(position);
                Intrinsics.checkNotNullParameter(video, "video");
                final ItemDownloadedVideoBinding binding = downloadedViewHolder.binding;
                final Context context = binding.root.getContext();
                binding.titleText.setText(video.title);
                final Double duration = video.duration;
                // Duration is truncated to an int before it is formatted. A null duration sets
                // null text, which leaves the view empty.
                binding.durationText.setText((CharSequence) ((duration == null) ? null : app.util.TimeFormat.durationText((int) duration.doubleValue())));
                final TextView textView = binding.sizeText;
                final Long size = video.size;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The size is a Long that may be null and is passed as is, with the context, to
                // SizeFormat.
                textView.setText((CharSequence) app.util.SizeFormat.sizeText(size, context));
                final RequestManager requestManager = com.bumptech.glide.Glide.with(context);
                requestManager.getClass();
                // Glide loads a frame of the video file into this row's thumbnail view.
                requestManager.asDrawable().load(video.path).into(binding.thumbnail);
                final DownloadsAdapter adapter = downloadedViewHolder.adapter;
                // A tap on the whole card uses code 0, which VideoClickListener sends to onOpen.
                binding.root.setOnClickListener(new VideoClickListener(adapter, video, 0));
                // The action button uses code 1, which VideoClickListener sends to onDelete.
                binding.actionButton.setOnClickListener(new VideoClickListener(adapter, video, 1));
                return;
            }
            default: {
                final SimpleTextViewHolder textHolder = (SimpleTextViewHolder) holder;
                final Object value = this.items.get(position);
                // In kind 1, onOpen works as the text function: each item is turned into the row's
                // text.
                textHolder.textView.setText((CharSequence) this.onOpen.invoke(value));
                // Row clicks go to SwitchClickListener with code 5, this adapter and the raw item.
                textHolder.itemView.setOnClickListener(new SwitchClickListener(this, 5, value));
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                final View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_downloaded_video, recyclerView, false);
                // id always holds the view being looked up, so the exception below can name the
                // first one that is missing.
                int id = R.id.action_list_iv;
                final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.action_list_iv);
                if (imageView != null) {
                    id = R.id.thumbnail;
                    final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail);
                    if (imageView2 != null) {
                        id = R.id.video_duration;
                        final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.video_duration);
                        if (textView != null) {
                            id = R.id.video_size;
                            final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.video_size);
                            if (textView2 != null) {
                                id = R.id.video_title;
                                final TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.video_title);
                                if (textView3 != null) {
                                    // This line is reached only when all five child views are
                                    // found.
                                    final ItemDownloadedVideoBinding binding = new ItemDownloadedVideoBinding((CardView) inflate, imageView, imageView2, textView, textView2, textView3, 8);
                                    return new DownloadedViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
                // Any missing child ends here. For example, if action_list_iv exists but thumbnail
                // does not, id was just set to R.id.thumbnail, so that resource name ends the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
            default: {
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                final Context context = recyclerView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                final LayoutInflater inflater = LayoutInflater.from(context);
                Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
                // Text rows use the simple_list_item layout; the holder exposes a textView that
                // the bind step fills.
                final View view = inflater.inflate(R.layout.simple_list_item, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(view, "parent.context.inflater.\u2026list_item, parent, false)");
                return new SimpleTextViewHolder(view);
            }
        }
    }
}
