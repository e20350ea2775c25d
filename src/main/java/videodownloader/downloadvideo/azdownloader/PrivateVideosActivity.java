package videodownloader.downloadvideo.azdownloader;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The private videos, behind the PIN.
 */
public final class PrivateVideosActivity extends AppCompatActivity {
}
