/*
 * Plays a status video given as a URI string in the intent and offers save and share actions from
 * its menu. playFromIntent stores the URI and name extras in fields, and the menu handler reads
 * them later. Save launches a coroutine on the lifecycle scope with a file name; share sends the
 * URI to a single target package. initPreferences does nothing here.
 */
package videodownloader.downloadvideo.azdownloader;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import java.util.UUID;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.PlayerFileCoroutine;

import androidx.media3.common.MediaItem;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class WhatsAppPlayerActivity extends PlayerActivity {

    public String videoUri;
    public String videoName;

    @Override
    public final void initPreferences() {
    }

    @Override
    public final void playFromIntent() {

        // Both extras are kept in fields because onOptionsItemSelected needs them after playback
        // has started; either one may be null.
        videoUri =
                getIntent()
                        .getStringExtra("video_uri_key");

        videoName =
                getIntent()
                        .getStringExtra("video_name");

        final String uri;
        // With no URI extra nothing is played. The title is a fixed status string, not the video's
        // name.
        if ((uri = videoUri) != null) {
            final ActionBar actionBar;
            if ((actionBar = getSupportActionBar()) != null)
                actionBar.setTitle(getString(R.string.status));

            final MediaItem.Builder mediaBuilder = new MediaItem.Builder();

            mediaBuilder.setUri(
                    Uri.parse(uri));

            setMediaItem(mediaBuilder.build());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.action_save: {

                final String videoName;

                final String fileName;

                // Without a name extra, a random UUID string becomes the file name, so each such
                // save gets a new name.
                if ((videoName = this.videoName) == null) {
                    final String randomUUID = UUID.randomUUID()
                                                  .toString();

                    fileName =
                            randomUUID;
                } else {
                    fileName =
                            videoName;
                }

                // Runs on the lifecycle scope, so it is cancelled with the activity; the activity
                // and the chosen file name are the only data passed in.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new PlayerFileCoroutine(this, fileName, null));

                break;
            }

            case R.id.action_share: {

                final String videoUri;

                // With no URI the share item does nothing, but it is still reported as handled.
                if ((videoUri = this.videoUri) != null) {

                    final Uri uri = Uri.parse(videoUri);

                    final Intent intent = new Intent("android.intent.action.SEND");

                    intent.setType("video/*");

                    intent.putExtra("android.intent.extra.STREAM", uri);

                    // Restricting the intent to one package sends it straight to that app with no
                    // chooser. If no activity there can take it, startActivity throws, and the
                    // catch below prints the error instead of crashing.
                    intent.setPackage("com.whatsapp");

                    // The read-URI grant lets the receiving app open the shared content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try {
                        startActivity(intent);
                    }
                    catch (final Exception exception) {
                        exception.printStackTrace();
                    }
                }
                break;
            }

            default: {
                return super.onOptionsItemSelected(menuItem);
            }
        }

        return true; // The menu item was handled
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.whatsapp_player, menu);

        return true;
    }
}
