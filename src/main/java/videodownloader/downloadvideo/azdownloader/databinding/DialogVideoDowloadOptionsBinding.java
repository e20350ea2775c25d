/*
 * Holds the views of the download options dialog. inflate builds the layout detached, and the
 * constructor looks up each child by id once. Callers then reach the close, rename and download
 * buttons, the thumbnails, the title, the duration, the resolutions list and the banner ad through
 * fields.
 */
package videodownloader.downloadvideo.azdownloader.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import videodownloader.downloadvideo.azdownloader.R;

/** View binding of layout/dialog_video_dowload_options.xml (written by hand: no build plugin generates it here). */
public final class DialogVideoDowloadOptionsBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ImageView closeBtn;
    public final ImageView thumbIv;
    public final ImageView emptyThumbIv;
    public final TextView titleTv;
    public final TextView durationTv;
    public final RecyclerView resolutionsRv;
    public final AdView downloadOptionAdView;
    public final Button renameBtn;
    public final Button downloadBtn;

    /**
     * Each lookup runs once; an id the layout lacks leaves its field null, with no exception
     * raised here.
     */
    private DialogVideoDowloadOptionsBinding(LinearLayout root) {
        rootView = root;
        closeBtn = root.findViewById(R.id.close_btn);
        thumbIv = root.findViewById(R.id.thumb_iv);
        emptyThumbIv = root.findViewById(R.id.empty_thumb_iv);
        titleTv = root.findViewById(R.id.title_tv);
        durationTv = root.findViewById(R.id.duration_tv);
        resolutionsRv = root.findViewById(R.id.resolutions_rv);
        downloadOptionAdView = root.findViewById(R.id.download_option_ad_view);
        renameBtn = root.findViewById(R.id.rename_btn);
        downloadBtn = root.findViewById(R.id.download_btn);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogVideoDowloadOptionsBinding inflate(LayoutInflater inflater) {
        // The root must be a LinearLayout or the cast throws ClassCastException; with no parent it
        // stays detached until the caller sets it, for example as a dialog's content.
        return new DialogVideoDowloadOptionsBinding(
                (LinearLayout) inflater.inflate(R.layout.dialog_video_dowload_options, null, false));
    }
}
