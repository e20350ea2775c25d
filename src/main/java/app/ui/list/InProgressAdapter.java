package app.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.Pair;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.download.progress.InProgressVideo;
import app.download.progress.DownloadStatus;

import helpers.ProgressLineParser;

import app.binding.ItemInProgressVideoBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui4.ProgressVideosCallback;

import videodownloader.downloadvideo.azdownloader.R;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import bookmarks.ItemComparator;

/**
 * Rows for downloads in progress. Button clicks are routed through ActionClickListener to the four
 * callbacks passed in.
 */
public final class InProgressAdapter extends ListAdapter
{
    public final Function1 onDelete;
    public final Function1 onOpenWeb;
    public final Function1 onPause;
    public final Function1 onResume;
    
    public InProgressAdapter(final ProgressVideosCallback onDelete, final ProgressVideosCallback onPause, final ProgressVideosCallback onResume, final ProgressVideosCallback onOpenWeb) {
        super(new ItemComparator(3));
        this.onDelete = onDelete;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onOpenWeb = onOpenWeb;
    }
    
    @Override
    public final void onBindViewHolder(final ViewHolder holder, final int position) {
        final InProgressViewHolder inProgressViewHolder = (InProgressViewHolder)holder;
        // This item is captured by every listener set below.
        final InProgressVideo inProgressVideo = (InProgressVideo)this.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue((Object)inProgressVideo, "video");
        final ItemInProgressVideoBinding binding = inProgressViewHolder.binding;
        final Context context = ((CardView)binding.root).getContext();
        ((TextView)binding.titleText).setText((CharSequence)inProgressVideo.title);
        final Double duration = inProgressVideo.duration;
        ((TextView)binding.durationText).setText((CharSequence)((duration == null) ? null : app.util.TimeFormat.durationText((int)duration.doubleValue())));
        ((LinearProgressIndicator)binding.progressIndicator).setProgress((int)inProgressVideo.progress);
        // first becomes the progress text. second is the status text, used only when the download
        // is neither failed nor paused.
        final Pair progressTexts = ProgressLineParser.describeProgress(inProgressVideo.progressText);
        ((TextView)binding.progressText).setText((CharSequence)progressTexts.getFirst());
        // Status priority: ERROR, then PAUSED, then the progress status, then the waiting text.
        // The colour is set on every path because rows are recycled, so an earlier error row would
        // otherwise stay red.
        if (inProgressVideo.status == DownloadStatus.ERROR) {
            ((TextView)binding.statusText).setText((CharSequence)context.getString(R.string.link_expired));
            ((TextView)binding.statusText).setTextColor(context.getColor(R.color.error_red));
        }
        else {
            ((TextView)binding.statusText).setTextColor(context.getColor(R.color.gray));
            if (inProgressVideo.status == DownloadStatus.PAUSED) {
                ((TextView)binding.statusText).setText((CharSequence)context.getString(R.string.paused));
            }
            else {
                final Object statusText = progressTexts.getSecond();
                // An empty status falls back to the waiting string.
                if (!Intrinsics.areEqual(statusText, (Object)"")) {
                    ((TextView)binding.statusText).setText((CharSequence)statusText);
                }
                else {
                    ((TextView)binding.statusText).setText((CharSequence)context.getString(R.string.waiting));
                }
            }
        }
        // Thumbnail requests use ThumbnailTransformation plus placeholder and error images.
        final BaseRequestOptions options = new RequestOptions();
        final DownsampleStrategy strategy = DownsampleStrategy.DEFAULT;
        final BaseRequestOptions e = ((RequestOptions)((RequestOptions)options.transform(new CenterCrop())).placeholder(R.drawable.thumb_empty)).error(R.drawable.thumb_empty);
        Intrinsics.checkNotNullExpressionValue((Object)e, "RequestOptions()\n       \u2026r(R.drawable.thumb_empty)");
        final RequestOptions imageOptions = (RequestOptions)e;
        final RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        requestManager.getClass();
        requestManager.asDrawable().load(inProgressVideo.thumbnailUrl).apply(imageOptions).into((ImageView)binding.thumbnail);
        ((ImageButton)binding.pauseButton).setVisibility((inProgressVideo.status == DownloadStatus.DOWNLOADING) ? 0 : 8);
        ((ImageButton)binding.resumeButton).setVisibility((inProgressVideo.status == DownloadStatus.PAUSED) ? 0 : 8);
        final InProgressAdapter adapter = inProgressViewHolder.adapter;
        ((ImageButton)binding.deleteButton).setOnClickListener(new ActionClickListener(adapter, inProgressVideo, 0));
        ((ImageButton)binding.pauseButton).setOnClickListener(new ActionClickListener(adapter, inProgressVideo, 1));
        ((ImageButton)binding.resumeButton).setOnClickListener(new ActionClickListener(adapter, inProgressVideo, 2));
        ((ImageButton)binding.openWebButton).setOnClickListener(new ActionClickListener(adapter, inProgressVideo, 3));
    }
    
    @Override
    public final ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        Intrinsics.checkNotNullParameter((Object)recyclerView, "parent");
        final View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_in_progress_video, recyclerView, false);
        // id follows each lookup so the exception names the first missing child.
        int id = R.id.delete_btn;
        final ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(inflate, R.id.delete_btn);
        if (imageButton != null) {
            id = R.id.dl_control_fl;
            final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, R.id.dl_control_fl);
            if (frameLayout != null) {
                id = R.id.open_web_btn;
                final ImageButton imageButton2 = (ImageButton)ViewBindings.findChildViewById(inflate, R.id.open_web_btn);
                if (imageButton2 != null) {
                    id = R.id.pause_dl_btn;
                    final ImageButton imageButton3 = (ImageButton)ViewBindings.findChildViewById(inflate, R.id.pause_dl_btn);
                    if (imageButton3 != null) {
                        id = R.id.progress_lpi;
                        final LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator)ViewBindings.findChildViewById(inflate, R.id.progress_lpi);
                        if (linearProgressIndicator != null) {
                            id = R.id.progress_tv;
                            final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id.progress_tv);
                            if (textView != null) {
                                id = R.id.resume_dl_btn;
                                final ImageButton imageButton4 = (ImageButton)ViewBindings.findChildViewById(inflate, R.id.resume_dl_btn);
                                if (imageButton4 != null) {
                                    id = R.id.status_tv;
                                    final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, R.id.status_tv);
                                    if (textView2 != null) {
                                        id = R.id.thumbnail;
                                        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, R.id.thumbnail);
                                        if (imageView != null) {
                                            id = R.id.video_duration;
                                            final TextView textView3 = (TextView)ViewBindings.findChildViewById(inflate, R.id.video_duration);
                                            if (textView3 != null) {
                                                id = R.id.video_title;
                                                final TextView textView4 = (TextView)ViewBindings.findChildViewById(inflate, R.id.video_title);
                                                if (textView4 != null) {
                                                    final ItemInProgressVideoBinding binding = new ItemInProgressVideoBinding((CardView)inflate, imageButton, frameLayout, imageButton2, imageButton3, linearProgressIndicator, textView, imageButton4, textView2, imageView, textView3, textView4, 7);
                                                    return new InProgressViewHolder(this, binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when the inflated layout lacks one of the required children.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
