package videodownloader.downloadvideo.azdownloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

/**
 * Base of the two players: a full-screen media3 player under the action bar. A subclass reads its
 * preferences, then picks the media from its intent and hands it to {@link #setMediaItem}.
 */
public abstract class PlayerActivity extends AppCompatActivity {

    public PlayerView playerView;
    public ExoPlayer  player;

    public abstract void initPreferences();

    public abstract void playFromIntent();

    @Override
    public void onCreate(final Bundle bundle) {

        super.onCreate(bundle);

        setContentView(R.layout.activity_player);

        playerView = findViewById(R.id.player_view);

        player = new ExoPlayer.Builder(this).build();

        playerView.setPlayer(player);

        initPreferences();

        playFromIntent();
    }

    /**
     * Plays the given item from its start.
     */
    public final void setMediaItem(final MediaItem mediaItem) {

        player.setMediaItem(mediaItem);

        player.prepare();

        player.play();
    }

    @Override
    public void onStop() {

        super.onStop();

        player.pause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        playerView.setPlayer(null);

        player.release();
    }
}
