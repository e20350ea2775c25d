/*
 * Starts the player activity for one video file, passing the file's path along in the intent.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import videodownloader.downloadvideo.azdownloader.StandardPlayerActivity;

/** Opens a downloaded video file in the app's player. */
public final class VideoLauncher {
    private VideoLauncher() {
    }

    public static void openVideo(Context context, String path) {
        Intent intent = new Intent(context, StandardPlayerActivity.class);
        // The path travels under the "videoPath" extra of the explicit intent.
        intent.putExtra("videoPath", path);
        context.startActivity(intent);
    }
}
