/*
 * Binds a list of TreeDocument videos to selectable thumbnail rows in a RecyclerView. Each bind
 * loads the thumbnail center-cropped with Glide, shows the checkbox only in selection mode, and
 * restores its checked state from selectedPositions. It also attaches fresh click, long-click and
 * checked-change listeners. The checked-change listener updates selectedPositions and passes the
 * count and mode to listener. The long-click listener flips the checkbox and then invokes
 * callback.
 */
package app.ui.videolist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.MultiActionClickListener;

import videodownloader.downloadvideo.azdownloader.R;

import app.ui.SelectionCountCallback;
import app.ui.SelectionStartCallback;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import androidx.viewbinding.ViewBindings;

import bindings.ItemWhatsappVideoBinding;

import document.TreeDocument;

public final class VideoListAdapter extends Adapter {

    public final Context context;
    public final List<TreeDocument> videoList;
    /**
     * Called with (selection count, selectionMode) after every checkbox change.
     */
    public final Function2 listener;
    /**
     * Invoked with no arguments after a long press has flipped a row's checkbox.
     */
    public final Function0 callback;
    /**
     * Holds adapter positions, not items, so each entry refers to whatever document sits at that
     * index in videoList. LinkedHashSet keeps them in selection order and ignores duplicates.
     */
    public final LinkedHashSet<Integer> selectedPositions;
    /**
     * Read only in onBindViewHolder, so rows show a new value only once they are bound again.
     */
    public boolean selectionMode;

    public VideoListAdapter(Context context, ArrayList videoList, SelectionCountCallback clickCallback,
            SelectionStartCallback selectionCallback) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(videoList, "videoList");
        this.context = context;
        // The list is kept by reference, so items the caller adds or removes are seen by
        // getItemCount and onBindViewHolder.
        this.videoList = videoList;
        this.listener = clickCallback;
        this.callback = selectionCallback;
        this.selectedPositions = new LinkedHashSet<>();
    }

    @Override
    public final int getItemCount() {
        return this.videoList.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        VideoViewHolder holder2 = (VideoViewHolder) holder;
        TreeDocument video = this.videoList.get(position);

        boolean showCheckbox = this.selectionMode;
        CheckBox checkBox = holder2.checkBox;
        checkBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        // The checked state comes from selectedPositions, so a recycled holder does not keep the
        // previous row's state. The previous row's listener is dropped first, so it does not
        // take this change.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(this.selectedPositions.contains(position));

        // A new listener is made on each bind because it captures this row's position and holder.
        checkBox.setOnCheckedChangeListener(new SelectionChangeListener(this, position, holder2));

        Context context = this.context;
        // Glide ties the request to the context, and into() replaces any load still pending for a
        // recycled holder's ImageView.
        RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        Uri uri = video.uri;
        RequestBuilder request = requestManager.as(Drawable.class);
        // Resource URIs get the request's theme and signature applied inside load
        RequestBuilder loadRequest = request.load(uri);
        ((RequestBuilder) loadRequest.transform(new CenterCrop())).into(holder2.thumbnail);

        // Row taps go to MultiActionClickListener, built with this adapter, holder, video and 4.
        MultiActionClickListener clickListener = new MultiActionClickListener(this, holder2, video, 4);

        View itemView = holder2.itemView;
        itemView.setOnClickListener(clickListener);

        itemView.setOnLongClickListener(new ItemLongClickListener(holder2, this));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_whatsapp_video, parent, false);
        int i = R.id.overlay_view;
        View overlay = ViewBindings.findChildViewById(view, R.id.overlay_view);
        if (overlay != null) {
            i = R.id.select_cb;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.select_cb);
            if (checkBox != null) {
                i = R.id.thumb_iv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.thumb_iv);
                if (imageView != null) {
                    return new VideoViewHolder(new ItemWhatsappVideoBinding((ConstraintLayout) view, overlay, checkBox, imageView, 16));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
