/*
 * ListAdapter for downloads still in progress. It inflates a card per row, fills it from an
 * InProgressVideo and wires four buttons to caller callbacks through ActionClickListener. Rows are
 * read from getCurrentList, which ListAdapter keeps in step with submitted lists and diffs with an
 * ItemComparator built with code 3. The status line follows an order of priority: error first,
 * then paused, then the status part parsed from the progress text, then a waiting message. The
 * pause button shows only while a video is downloading and the resume button only while it is
 * paused, so at most one of the two is visible.
 */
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

import app.ui.ProgressVideosCallback;

import videodownloader.downloadvideo.azdownloader.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import bookmarks.ItemComparator;

public final class InProgressAdapter extends ListAdapter
{
    /**
     * Each callback gets the InProgressVideo of the row whose button was tapped.
     */
    public final Function1 onDelete;
    public final Function1 onOpenWeb;
    public final Function1 onPause;
    public final Function1 onResume;
    
    /**
     * Arguments come in the order delete, pause, resume, open web. Fields are assigned by name, so
     * callers must pass them in that order.
     */
    public InProgressAdapter(final ProgressVideosCallback onDelete, final ProgressVideosCallback onPause, final ProgressVideosCallback onResume, final ProgressVideosCallback onOpenWeb) {
        // ListAdapter uses this comparator to diff each newly submitted list against the current
        // one.
        super(new ItemComparator(3));
        this.onDelete = onDelete;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onOpenWeb = onOpenWeb;
    }
    
    @Override
    public final void onBindViewHolder(final ViewHolder holder, final int position) {
        final InProgressViewHolder inProgressViewHolder = (InProgressViewHolder)holder;
        // position indexes the list that ListAdapter currently shows; this adapter holds no list
        // of its own.
        final InProgressVideo video = (InProgressVideo)this.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(video, "video");
        final ItemInProgressVideoBinding binding = inProgressViewHolder.binding;
        final Context context = binding.root.getContext();
        binding.titleText.setText(video.title);
        final Double duration = video.duration;
        binding.durationText.setText((CharSequence)((duration == null) ? null : app.util.TimeFormat.durationText((int)duration.doubleValue())));
        // The progress value is narrowed to int for the indicator, so any fraction is dropped
        // toward zero.
        binding.progressIndicator.setProgress((int)video.progress);
        // describeProgress splits the raw progress line into a pair. The first part becomes the
        // progress text, and the second may become the status text.
        final Pair progressTexts = ProgressLineParser.describeProgress(video.progressText);
        binding.progressText.setText((CharSequence)progressTexts.getFirst());
        // An ERROR status always wins: the link-expired text in red replaces whatever the parsed
        // text says.
        if (video.status == DownloadStatus.ERROR) {
            binding.statusText.setText(context.getString(R.string.link_expired));
            binding.statusText.setTextColor(context.getColor(R.color.error_red));
        }
        else {
            // The color is reset to gray on every non-error bind, because a recycled view may
            // still be red from an earlier error row.
            binding.statusText.setTextColor(context.getColor(R.color.gray));
            // Paused comes before the parsed status text, so a paused row always reads as paused.
            if (video.status == DownloadStatus.PAUSED) {
                binding.statusText.setText(context.getString(R.string.paused));
            }
            else {
                final Object statusText = progressTexts.getSecond();
                // If the parsed status part is empty, the waiting string is shown in its place.
                if (!Intrinsics.areEqual(statusText, (Object)"")) {
                    binding.statusText.setText((CharSequence)statusText);
                }
                else {
                    binding.statusText.setText(context.getString(R.string.waiting));
                }
            }
        }
        // Thumbnail requests are centre-cropped, with placeholder and error images.
        final BaseRequestOptions options = new RequestOptions();
        final BaseRequestOptions e = ((RequestOptions)((RequestOptions)options.transform(new CenterCrop())).placeholder(R.drawable.thumb_empty)).error(R.drawable.thumb_empty);
        Intrinsics.checkNotNullExpressionValue(e, "RequestOptions()\n       \u2026r(R.drawable.thumb_empty)");
        final RequestOptions imageOptions = (RequestOptions)e;
        final RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        requestManager.getClass();
        // The thumbnail is loaded from the video's thumbnailUrl with the options above, so a
        // missing or failed image shows the empty-thumb drawable.
        requestManager.asDrawable().load(video.thumbnailUrl).apply(imageOptions).into(binding.thumbnail);
        // Visibility is set both ways on every bind, because recycled rows keep whatever the last
        // video left behind.
        binding.pauseButton.setVisibility((video.status == DownloadStatus.DOWNLOADING) ? View.VISIBLE : View.GONE);
        binding.resumeButton.setVisibility((video.status == DownloadStatus.PAUSED) ? View.VISIBLE : View.GONE);
        final InProgressAdapter adapter = inProgressViewHolder.adapter;
        // New listeners are made on every bind, so each button acts on the video now in this row
        // and not on one shown there earlier.
        binding.deleteButton.setOnClickListener(new ActionClickListener(adapter, video, 0));
        binding.pauseButton.setOnClickListener(new ActionClickListener(adapter, video, 1));
        binding.resumeButton.setOnClickListener(new ActionClickListener(adapter, video, 2));
        binding.openWebButton.setOnClickListener(new ActionClickListener(adapter, video, 3));
    }
    
    @Override
    public final ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        final View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_in_progress_video, recyclerView, false);
        // id follows each lookup so the exception at the end can name the first child that is
        // missing.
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
                                                    // This line is reached only when all eleven child
                                                    // views are found; the root is cast to CardView.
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
        // For example, if delete_btn and dl_control_fl exist but open_web_btn does not, id holds
        // R.id.open_web_btn and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
