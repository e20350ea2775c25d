package image;

import android.widget.ImageView;

import javax.inject.Inject;

/** Shows a bookmark's icon in a drawer row. */
public final class ImageLoader {
    @Inject
    public ImageLoader() {
    }

    public void loadIcon(ImageView view, Object item) {
        view.setImageResource(videodownloader.downloadvideo.azdownloader.R.drawable.ic_action_home);
    }
}
